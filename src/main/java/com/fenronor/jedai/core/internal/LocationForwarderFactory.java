/*
 * Builds a new LocationForwarder on each get() from a SensorRegistry and a Handler, both read from
 * their providers on each call. The raw Factory type makes get() return Object.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationForwarderFactory implements Factory {

  private final Provider<SensorRegistry> sensorConfigProvider;

  private final Provider<Handler> handlerProvider;

  private LocationForwarderFactory(
      Provider<SensorRegistry> sensorConfigProvider, Provider<Handler> handlerProvider) {
    this.sensorConfigProvider = sensorConfigProvider;
    this.handlerProvider = handlerProvider;
  }

  public static LocationForwarderFactory create(
      Provider<SensorRegistry> sensorConfigProvider, Provider<Handler> handlerProvider) {
    return new LocationForwarderFactory(sensorConfigProvider, handlerProvider);
  }

  @Override
  public final Object get() {
    // The SensorRegistry goes before the Handler, matching the LocationForwarder constructor.
    return new LocationForwarder(this.sensorConfigProvider.get(), this.handlerProvider.get());
  }
}
