/*
 * Wraps one accuracy-change callback as a Runnable, so it can run later by handing the sensor and
 * accuracy stored at construction to the stored listener.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;

/**
 * Wrapper for the accuracy change event.
 */
final class AccuracyChangeTask implements Runnable {

  private SensorEventListener owner;
  private SensorEventListener listener;
  private Sensor sensor;
  private int accuracy;

  AccuracyChangeTask(
      SensorEventListener owner, SensorEventListener listener, Sensor sensor, int accuracy) {
    this.owner = owner;
    this.listener = listener;
    this.sensor = sensor;
    this.accuracy = accuracy;
  }

  @Override
  public final void run() {
    // Only the listener is called, with the values captured when the task was built.
    listener.onAccuracyChanged(sensor, accuracy);
  }
}
