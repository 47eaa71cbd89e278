/*
 * Runnable that holds one sensor event and delivers it to one listener through onSensorChanged
 * when it runs, so the delivery can be queued and run later.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class SensorEventDelivery implements Runnable {

    private SensorEventListener owner;

    private SensorEventListener listener;

    private SensorEvent event;

    SensorEventDelivery(SensorEventListener owner, SensorEventListener listener, SensorEvent event) {
        this.owner = owner;
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void run() {
        listener.onSensorChanged(event);
    }

}
