package com.fenronor.jedai.core.internal;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public final class SensorEventDispatcher extends UsageTracker<SensorEventListener> implements SensorEventListener {

    private final SensorEventListener self = this;

    @Inject
    protected SensorEventDispatcher(SensorRegistry sensorRegistry,
                                    @Named("main") Handler handler) {
        super(sensorRegistry, handler);
    }

    @Override
    public SensorEventListener getListener() {
        return self;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        for (SensorEventListener listener : listeners) {
            handler.post(new SensorEventDelivery(this, listener, event));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        for (SensorEventListener listener : listeners)
            handler.post(new AccuracyChangeTask(this, listener, sensor, accuracy));
    }
}
