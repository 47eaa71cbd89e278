/*
 * Dagger factory that builds a new DefaultSensorSource on each get() from a SensorManager and a
 * SensorDispatcher resolved from its providers at that moment.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.SensorManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorSourceFactory implements Factory<DefaultSensorSource> {
  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<SensorDispatcher> sourceProvider;

  private SensorSourceFactory(
      Provider<SensorManager> sensorManagerProvider, Provider<SensorDispatcher> sourceProvider) {
    this.sensorManagerProvider = sensorManagerProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public DefaultSensorSource get() {
    return new DefaultSensorSource(
        sensorManagerProvider.get(),
        sourceProvider.get());
  }

  /**
   * Stores the two providers without resolving them; because the constructor is private, this is
   * the only way to create the factory.
   */
  public static SensorSourceFactory create(
      Provider<SensorManager> sensorManagerProvider, Provider<SensorDispatcher> sourceProvider) {
    return new SensorSourceFactory(sensorManagerProvider, sourceProvider);
  }
}
