package com.fenronor.jedai.core.internal;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;

final class SensorAccuracyTask implements Runnable {
    private final BarometerListener owner;
    private final SensorEventListener listener;
    private final Sensor sensor;
    private final int accuracy;

    SensorAccuracyTask(BarometerListener owner, SensorEventListener listener, Sensor sensor, int accuracy) {
        this.owner = owner;
        this.listener = listener;
        this.sensor = sensor;
        this.accuracy = accuracy;
    }

    @Override
    public final void run() {
        listener.onAccuracyChanged(sensor, accuracy);
    }
}
