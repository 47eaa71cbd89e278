package com.fenronor.jedai.core.internal;

import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class SensorChangedTask2 implements Runnable {

    private SensorEventListener owner;

    private SensorEventListener listener;

    private SensorEvent event;

    SensorChangedTask2(SensorEventListener owner, SensorEventListener listener, SensorEvent event) {
        this.owner = owner;
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void run() {
        listener.onSensorChanged(event);
    }

}
