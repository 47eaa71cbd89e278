/*
 * Dagger factory that builds a SensorEventDispatcher from a SensorRegistry and a Handler taken
 * from providers; instances come only from create, since the constructor is private.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventSinkFactory implements Factory {
  private final Provider<SensorRegistry> configProvider;
  private final Provider<Handler> handlerProvider;

  private EventSinkFactory(Provider<SensorRegistry> configProvider, Provider<Handler> handlerProvider) {
    this.configProvider = configProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a new dispatcher and reads both providers at that moment.
    return new SensorEventDispatcher(this.configProvider.get(), this.handlerProvider.get());
  }

  public static EventSinkFactory create(Provider<SensorRegistry> configProvider, Provider<Handler> handlerProvider) {
    return new EventSinkFactory(configProvider, handlerProvider);
  }

}
