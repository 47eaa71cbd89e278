/*
 * Acts as a singleton sensor listener that copies each event's first three values and timestamps
 * into the MotionSample held by the registry. It then posts one runnable per registered listener
 * to the main handler, so listeners are called on that thread. Accuracy changes fan out the same
 * way without touching the sample, and listeners, handler and sensorRegistry are inherited from
 * UsageTracker.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

import com.fenronor.jedai.core.sensors.SensorType;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public final class SensorDispatcher extends UsageTracker<SensorEventListener> implements SensorEventListener {

    @Inject
    public SensorDispatcher(SensorRegistry callback, @Named("main") Handler handler) {
        super(callback, handler);
    }

    @Override
    public final SensorEventListener getListener() {
        return listenerSelf;
    }

    private final SensorEventListener listenerSelf = this;

    @Override
    public void onSensorChanged(final SensorEvent sensorEvent) {
        SensorRegistry registry = sensorRegistry;
        // Reading indexes 0 to 2 requires the event to carry at least three values, or an
        // ArrayIndexOutOfBoundsException is thrown.
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        long timestamp = sensorEvent.timestamp;
        // The cast requires the MOTION_SAMPLE entry to be a MotionSample, and that one object is
        // overwritten on every event rather than replaced.
        MotionSample sample = (MotionSample) registry.sensors.get(SensorType.MOTION_SAMPLE);
        long currentTimeMillis = System.currentTimeMillis();
        sample.timeMillis = System.currentTimeMillis();
        sample.x = x;
        sample.y = y;
        sample.z = z;
        sample.eventTimestamp = timestamp;
        sample.systemTime = currentTimeMillis;

        for (final SensorEventListener listener : listeners) {
            Runnable notifier;
            // Each listener gets its own runnable, so it is called once per event, after this
            // method has posted it.
            notifier = new SensorChangedRunnable(this, listener, sensorEvent);
            handler.post(notifier);
        }
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
        for (final SensorEventListener listener : listeners) {
            final Runnable notifier = new AccuracyChangedNotifier(this, listener, sensor, accuracy);
            handler.post(notifier);
        }
    }
}
