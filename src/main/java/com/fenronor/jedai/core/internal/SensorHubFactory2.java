package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorHubFactory2 implements Factory {
  private final Provider<HandlerLocationSource> provider1Field;
  private final Provider<LocationSensor> provider2Field;
  private final Provider<MinBoundsMerger> provider3Field;

  private SensorHubFactory2(Provider<HandlerLocationSource> sensorHubProvider, Provider<LocationSensor> locationSensorProvider, Provider<MinBoundsMerger> callbackProvider) {
    this.provider1Field = sensorHubProvider;
    this.provider2Field = locationSensorProvider;
    this.provider3Field = callbackProvider;
  }

  public static SensorHubFactory2 create(Provider<HandlerLocationSource> sensorHubProvider, Provider<LocationSensor> locationSensorProvider, Provider<MinBoundsMerger> callbackProvider) {
    return new SensorHubFactory2(sensorHubProvider, locationSensorProvider, callbackProvider);
  }

  @Override
  public final Object get() {
    return new SensorListenerRegistry(this.provider1Field.get(), this.provider2Field.get(), this.provider3Field.get());
  }
}
