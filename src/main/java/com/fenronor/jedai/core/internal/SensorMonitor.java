/*
 * Base location source for one Android sensor. isEnabled looks up the default sensor of the given
 * type and keeps it. start registers the holder's listener for that sensor on the handler once the
 * base start succeeds. stop unregisters that listener once the base stop succeeds.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

public abstract class SensorMonitor extends BaseLocationSource {
    private final int sensorType;
    private final Handler handler;
    private UsageTracker<SensorEventListener> listenerHolder;
    private Sensor sensor;
    private SensorManager sensorManager;

    public SensorMonitor(SensorManager sensorManager, UsageTracker<SensorEventListener> listenerHolder, int sensorType, Handler handler) {
        this.sensorManager = sensorManager;
        this.listenerHolder = listenerHolder;
        this.sensorType = sensorType;
        this.handler = handler;
    }

    @Override
    public final boolean isEnabled() {
        // start uses the sensor stored here, so start returns false until isEnabled has found one.
        this.sensor = this.sensorManager.getDefaultSensor(this.sensorType);
        return this.sensor != null;
    }

    @Override
    public final boolean start(Acceptor acceptor) {
        if (!super.start(acceptor)) {
            return false;
        }
        // Delay 3 is SensorManager.SENSOR_DELAY_NORMAL, and events arrive on the handler's thread.
        // A failed registration returns false even though the base start already succeeded.
        if (this.sensor != null && this.sensorManager.registerListener(this.listenerHolder.getListener(), this.sensor, 3, this.handler)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean stop() {
        if (!super.stop()) {
            return false;
        }
        this.sensorManager.unregisterListener(this.listenerHolder.getListener());
        return true;
    }
}
