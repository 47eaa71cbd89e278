/*
 * Receives barometer readings, drops pressures outside a plausible range, converts each accepted
 * pressure to altitude relative to standard sea-level pressure, and stores both in the registry's
 * shared POSITION_OFFSET entry. It then posts one task per registered listener to the injected
 * handler, so listeners get the raw event asynchronously on that handler's thread.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.fenronor.jedai.core.sensors.SensorType;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public final class BarometerListener extends UsageTracker<SensorEventListener> implements SensorEventListener {

    private final SensorEventListener selfListener = this;

    @Inject
    public BarometerListener(SensorRegistry callback, @Named("main") Handler handler) {
        super(callback, handler);
    }

    @Override
    public SensorEventListener getListener() {
        return selfListener;
    }

    @Override
    public void onSensorChanged(SensorEvent se) {
        float pressure = se.values[0];
        // Readings outside 400..1400 hPa are ignored
        if (pressure > 1400.0F || pressure < 400.0F) {
            return;
        }

        float altitudeVal = SensorManager.getAltitude(
                SensorManager.PRESSURE_STANDARD_ATMOSPHERE, pressure);

        // Assumes the registry holds a PositionOffset under this key; the entry is overwritten in
        // place and stamped with wall-clock time, not with the event's own timestamp.
        PositionOffset offset = (PositionOffset) sensorRegistry.sensors.get(SensorType.POSITION_OFFSET);

        offset.timeMillis = System.currentTimeMillis();
        // Altitude is in metres, so a reading of 1013.25 hPa gives about 0 m.
        offset.offsetX = altitudeVal;
        offset.offsetY = pressure;

        for (SensorEventListener listener : listeners) {
            final SensorEventDelivery task = new SensorEventDelivery(this, listener, se);
            handler.post(task);
        }
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
        for (SensorEventListener listener : listeners) {
            final AccuracyChangeTask task = new AccuracyChangeTask(this, listener, sensor, accuracy);
            handler.post(task);
        }
    }
}
