/*
 * Dagger factory that builds a new SensorDispatcher on each get from a SensorRegistry and a
 * Handler, both fetched from their providers at that moment. Only create can make the factory,
 * because the constructor is private.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorDispatcherFactory implements Factory<SensorDispatcher> {
  private final Provider<SensorRegistry> sourceProvider;

  private final Provider<Handler> handlerProvider;

  private SensorDispatcherFactory(
      Provider<SensorRegistry> sourceProvider, Provider<Handler> handlerProvider) {
    this.sourceProvider = sourceProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public SensorDispatcher get() {
    return new SensorDispatcher(
        sourceProvider.get(),
        handlerProvider.get());
  }

  public static SensorDispatcherFactory create(
      Provider<SensorRegistry> sourceProvider, Provider<Handler> handlerProvider) {
    return new SensorDispatcherFactory(sourceProvider, handlerProvider);
  }
}
