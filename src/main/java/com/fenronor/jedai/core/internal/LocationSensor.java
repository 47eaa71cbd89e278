package com.fenronor.jedai.core.internal;

import android.location.LocationListener;
import android.os.Handler;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class LocationSensor extends UsageTracker {
  static final ErrorLogger LOG;
  private final LocationListener locationListener = new LocationListenerDelegate(this);

  static {
    String name = LocationSensor.class.getName();
    if (KeyedLockRegistry.instance == null) {
      KeyedLockRegistry.instance = new KeyedLockRegistry();
    }
    LOG = KeyedLockRegistry.instance.getOrCreate(name);
  }

  @Inject
  public LocationSensor(SensorRegistry callback, @Named("main") Handler handler) {
    super(callback, handler);
  }

  @Override
  public final Object getListener() {
    return this.locationListener;
  }
}
