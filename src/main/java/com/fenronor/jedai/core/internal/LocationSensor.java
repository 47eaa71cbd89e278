/*
 * Singleton UsageTracker for LocationListener. It creates one LocationListenerDelegate bound to
 * this sensor and returns it as the listener to register for location updates. It also holds a
 * class logger, created on first load, which the delegate reads.
 */
package com.fenronor.jedai.core.internal;

import android.location.LocationListener;
import android.os.Handler;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class LocationSensor extends UsageTracker<LocationListener> {
  static final AppLogger LOG;
  private final LocationListener locationListener = new LocationListenerDelegate(this);

  static {
    String name = LocationSensor.class.getName();
    if (LoggerFactory.instance == null) {
      LoggerFactory.instance = new LoggerFactory();
    }
    LOG = LoggerFactory.instance.getOrCreate(name);
  }

  @Inject
  public LocationSensor(SensorRegistry callback, @Named("main") Handler handler) {
    super(callback, handler);
  }

  @Override
  public final LocationListener getListener() {
    return this.locationListener;
  }
}
