package com.fenronor.jedai.core.internal;

import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class SensorChangedTask implements Runnable {
    private final BarometerListener owner;
    private final SensorEventListener listener;
    private final SensorEvent event;

    SensorChangedTask(BarometerListener owner, SensorEventListener listener, SensorEvent event) {
        this.owner = owner;
        this.listener = listener;
        this.event = event;
    }

    @Override
    public final void run() {
        listener.onSensorChanged(event);
    }
}
