/*
 * Passes Sensor.TYPE_STEP_COUNTER, the sensor manager, the dispatcher and the handler named
 * "manager" to SensorMonitor, and reports the platform's step-counter type string as its provider
 * name.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The step counter; its events go to the SensorEventDispatcher's listeners.
 */
public final class StepCounterSensor extends SensorMonitor {

    @Inject
    public StepCounterSensor(SensorManager manager, SensorEventDispatcher dispatcher,
            @Named("manager") Handler handler) {
        super(manager, dispatcher, Sensor.TYPE_STEP_COUNTER, handler);
    }

    @Override
    public String getProviderName() {
        // The platform constant matches the sensor type passed to the base, so the name and the
        // type always agree.
        return Sensor.STRING_TYPE_STEP_COUNTER;
    }
}
