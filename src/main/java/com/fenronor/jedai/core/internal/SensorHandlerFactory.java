/*
 * Dagger factory that creates a new PressureSensor on each get(), passing it a SensorManager, a
 * BarometerListener and a Handler taken from its providers at call time.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.SensorManager;
import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorHandlerFactory implements Factory<PressureSensor> {
  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<BarometerListener> listenerProvider;

  private final Provider<Handler> handlerProvider;

  private SensorHandlerFactory(
      Provider<SensorManager> sensorManagerProvider,
      Provider<BarometerListener> listenerProvider,
      Provider<Handler> handlerProvider) {
    this.sensorManagerProvider = sensorManagerProvider;
    this.listenerProvider = listenerProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public PressureSensor get() {
    // BarometerListener is scoped @Singleton, so when its provider comes from the same component,
    // every PressureSensor built here shares one listener.
    return new PressureSensor(
        sensorManagerProvider.get(),
        listenerProvider.get(),
        handlerProvider.get());
  }

  /**
   * This is the only way to build the factory.
   */
  public static SensorHandlerFactory create(
      Provider<SensorManager> sensorManagerProvider,
      Provider<BarometerListener> listenerProvider,
      Provider<Handler> handlerProvider) {
    return new SensorHandlerFactory(sensorManagerProvider, listenerProvider, handlerProvider);
  }
}
