/*
 * Passes step counter sensor events to the activity source and ignores every other sensor type and
 * all accuracy changes.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class SensorEventHandler implements SensorEventListener {
    private TransitionHandler activity;

    SensorEventHandler(TransitionHandler activity) {
        this.activity = activity;
    }

    public SensorEventHandler() {}

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;

        // Only TYPE_STEP_COUNTER events are forwarded; other registered sensors fall through
        // silently.
        if (sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            activity.activitySource.onSensorEvent(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
