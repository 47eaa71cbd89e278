package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationEngineFactory implements Factory {
  private final Provider<Context> context;

  private final Provider<LocationManager> locationManager;

  private final Provider<LocationSensor> scheduler;

  private final Provider<EventBus> clock;

  private final Provider<DeviceIdProvider> store;

  private LocationEngineFactory(Provider<Context> context,
      Provider<LocationManager> locationManager, Provider<LocationSensor> scheduler,
      Provider<EventBus> clock, Provider<DeviceIdProvider> store) {
    this.context = context;
    this.locationManager = locationManager;
    this.scheduler = scheduler;
    this.clock = clock;
    this.store = store;
  }

  public static LocationEngineFactory create(Provider<Context> context,
      Provider<LocationManager> locationManager, Provider<LocationSensor> scheduler,
      Provider<EventBus> clock, Provider<DeviceIdProvider> store) {
    return new LocationEngineFactory(context, locationManager, scheduler, clock, store);
  }

  @Override
  public final Object get() {
    return new LocationManagerSource(context.get(), locationManager.get(), scheduler.get(), clock.get(), store.get());
  }
}
