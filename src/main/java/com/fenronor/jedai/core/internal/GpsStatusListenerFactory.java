/*
 * Builds a new GpsStatusListener on each get() from a SensorRegistry and a Handler, which are read
 * from their providers at call time.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GpsStatusListenerFactory implements Factory<GpsStatusListener> {
  private final Provider<SensorRegistry> sourceProvider;

  private final Provider<Handler> handlerProvider;

  private GpsStatusListenerFactory(
      Provider<SensorRegistry> sourceProvider, Provider<Handler> handlerProvider) {
    this.sourceProvider = sourceProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public GpsStatusListener get() {
    // The SensorRegistry goes first and the Handler second, the order in which GpsStatusListener's
    // constructor takes them.
    return new GpsStatusListener(
        sourceProvider.get(),
        handlerProvider.get());
  }

  public static GpsStatusListenerFactory create(
      Provider<SensorRegistry> sourceProvider, Provider<Handler> handlerProvider) {
    return new GpsStatusListenerFactory(sourceProvider, handlerProvider);
  }
}
