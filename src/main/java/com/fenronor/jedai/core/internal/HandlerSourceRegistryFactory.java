/*
 * Builds a new SensorListenerRegistry on each get() from a HandlerLocationSource, a LocationSensor
 * and a MinBoundsMerger.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This uses the raw Factory type, so get() returns Object and the caller must cast it to
 * SensorListenerRegistry.
 */
public final class HandlerSourceRegistryFactory implements Factory {
  private final Provider<HandlerLocationSource> sourceProvider;
  private final Provider<LocationSensor> locationSensorProvider;
  private final Provider<MinBoundsMerger> mergerProvider;

  private HandlerSourceRegistryFactory(Provider<HandlerLocationSource> sourceProvider, Provider<LocationSensor> locationSensorProvider, Provider<MinBoundsMerger> mergerProvider) {
    this.sourceProvider = sourceProvider;
    this.locationSensorProvider = locationSensorProvider;
    this.mergerProvider = mergerProvider;
  }

  public static HandlerSourceRegistryFactory create(Provider<HandlerLocationSource> sourceProvider, Provider<LocationSensor> locationSensorProvider, Provider<MinBoundsMerger> mergerProvider) {
    return new HandlerSourceRegistryFactory(sourceProvider, locationSensorProvider, mergerProvider);
  }

  @Override
  public final Object get() {
    // The three providers are read in constructor order on each call, so every call yields a
    // separate registry.
    return new SensorListenerRegistry(this.sourceProvider.get(), this.locationSensorProvider.get(), this.mergerProvider.get());
  }
}
