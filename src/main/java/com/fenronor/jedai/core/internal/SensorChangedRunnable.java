/*
 * Wraps one listener and one SensorEvent so that SensorDispatcher can post the onSensorChanged
 * call to a Handler, where it runs later on that handler's thread.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class SensorChangedRunnable implements Runnable {

    private SensorDispatcher callback;
    private SensorEventListener listener;
    private SensorEvent event;

    SensorChangedRunnable(final SensorDispatcher callback, final SensorEventListener listener,
            SensorEvent event) {
        this.callback = callback;
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void run() {
        listener.onSensorChanged(event);
    }
}
