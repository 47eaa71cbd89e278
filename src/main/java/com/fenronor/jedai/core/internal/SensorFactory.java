/*
 * A Dagger factory that builds a new StepCounterSensor on each get call, pulling the
 * SensorManager, SensorEventDispatcher and Handler from their providers at that moment. The
 * constructor is private, so callers obtain the factory through create, and it holds only the
 * providers, never a sensor.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.SensorManager;
import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorFactory implements Factory<StepCounterSensor> {
  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<SensorEventDispatcher> sensorProvider;

  private final Provider<Handler> handlerProvider;

  private SensorFactory(
      Provider<SensorManager> sensorManagerProvider,
      Provider<SensorEventDispatcher> sensorProvider,
      Provider<Handler> handlerProvider) {
    this.sensorManagerProvider = sensorManagerProvider;
    this.sensorProvider = sensorProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public StepCounterSensor get() {
    // The providers are read in the order of the StepCounterSensor constructor parameters.
    return new StepCounterSensor(
        sensorManagerProvider.get(), sensorProvider.get(), handlerProvider.get());
  }

  public static SensorFactory create(
      Provider<SensorManager> sensorManagerProvider,
      Provider<SensorEventDispatcher> sensorProvider,
      Provider<Handler> handlerProvider) {
    return new SensorFactory(sensorManagerProvider, sensorProvider, handlerProvider);
  }
}
