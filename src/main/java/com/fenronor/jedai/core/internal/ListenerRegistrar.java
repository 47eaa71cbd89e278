/*
 * Adds and removes three kinds of listener: location, passive-location and sensor-event. There is
 * one register and one unregister method per kind, and each returns a boolean.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.SensorEventListener;
import android.location.LocationListener;

public interface ListenerRegistrar {
    boolean registerLocationListener(LocationListener locationListener);

    boolean registerPassiveListener(LocationListener locationListener);

    boolean registerSensorListener(SensorEventListener sensorEventListener);

    boolean unregisterLocationListener(LocationListener locationListener);

    boolean unregisterPassiveListener(LocationListener locationListener);

    boolean unregisterSensorListener(SensorEventListener sensorEventListener);
}
