/*
 * Dagger factory that builds a LocationManagerSource from five injected providers. create only
 * stores the providers without resolving them. Each get call then asks every provider for a value
 * and passes the five results to a new LocationManagerSource, so this factory caches nothing
 * between calls.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationEngineFactory implements Factory {
  private final Provider<Context> context;

  private final Provider<LocationManager> locationManager;

  private final Provider<LocationSensor> sensor;

  private final Provider<EventBus> ticker;

  private final Provider<DeviceIdProvider> deviceInfo;

  /**
   * The constructor is private, so instances come only from create.
   */
  private LocationEngineFactory(Provider<Context> context,
      Provider<LocationManager> locationManager, Provider<LocationSensor> sensor,
      Provider<EventBus> ticker, Provider<DeviceIdProvider> deviceInfo) {
    this.context = context;
    this.locationManager = locationManager;
    this.sensor = sensor;
    this.ticker = ticker;
    this.deviceInfo = deviceInfo;
  }

  public static LocationEngineFactory create(Provider<Context> context,
      Provider<LocationManager> locationManager, Provider<LocationSensor> sensor,
      Provider<EventBus> ticker, Provider<DeviceIdProvider> deviceInfo) {
    return new LocationEngineFactory(context, locationManager, sensor, ticker, deviceInfo);
  }

  @Override
  public final Object get() {
    // The provider named ticker supplies the EventBus and deviceInfo the DeviceIdProvider, and the
    // arguments follow the parameter order of the LocationManagerSource constructor.
    return new LocationManagerSource(context.get(), locationManager.get(), sensor.get(), ticker.get(), deviceInfo.get());
  }
}
