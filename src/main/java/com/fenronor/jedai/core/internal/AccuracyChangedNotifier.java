package com.fenronor.jedai.core.internal;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;

final class AccuracyChangedNotifier implements Runnable {
    private SensorDispatcher sensorHolder;
    private SensorEventListener listener;
    private Sensor sensor;
    private int accuracy;

    AccuracyChangedNotifier(SensorDispatcher sensorHolder, SensorEventListener sensorEventListener, Sensor sensor, int accuracy) {
        this.sensorHolder = sensorHolder;
        listener = sensorEventListener;
        this.sensor = sensor;
        this.accuracy = accuracy;
    }

    @Override
    public final void run() {
        listener.onAccuracyChanged(sensor, accuracy);
    }
}
