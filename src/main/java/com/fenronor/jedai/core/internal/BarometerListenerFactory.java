/*
 * Dagger factory that builds a new BarometerListener on each get from the SensorRegistry and
 * Handler providers, queried in that order. Instances come only through create, because the
 * constructor is private.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarometerListenerFactory implements Factory<BarometerListener> {
  private final Provider<SensorRegistry> sourceProvider;

  private final Provider<Handler> handlerProvider;

  private BarometerListenerFactory(
      Provider<SensorRegistry> sourceProvider, Provider<Handler> handlerProvider) {
    this.sourceProvider = sourceProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * This factory keeps no cache: any sharing of the registry or the handler comes from the
   * providers themselves.
   */
  @Override
  public BarometerListener get() {
    return new BarometerListener(
        sourceProvider.get(),
        handlerProvider.get());
  }

  public static BarometerListenerFactory create(
      Provider<SensorRegistry> sourceProvider, Provider<Handler> handlerProvider) {
    return new BarometerListenerFactory(sourceProvider, handlerProvider);
  }
}
