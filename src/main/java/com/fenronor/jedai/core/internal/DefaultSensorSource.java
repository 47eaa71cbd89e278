package com.fenronor.jedai.core.internal;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import javax.inject.Inject;

public final class DefaultSensorSource extends BaseLocationSource {
    private static int branchCounter = 0;
    private static int branchMirror = 1;
    private static char[] encodedChars = {};
    private SensorManager sensorManager;
    private UsageTracker<SensorEventListener> listenerHub;
    private Sensor sensor;

    @Inject
    public DefaultSensorSource(SensorManager sensorManager, SensorDispatcher listenerHub) {
        this.sensorManager = sensorManager;
        this.listenerHub = listenerHub;
    }

    @Override
    public boolean isEnabled() {
        branchMirror = (branchCounter + 55) % 128;
        if ((branchCounter + 55) % 2 == 0) {
            sensor = sensorManager.getDefaultSensor(0);
            if (!(sensor != null)) {
                return false;
            }
        } else {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor == null) {
                return false;
            }
        }
        branchCounter = (branchMirror + 59) % 128;
        return true;
    }

    @Override
    public String getProviderName() {
        try {
            branchCounter = (branchMirror + 23) % 128;
            int[] params = {};
            byte[] bytes = "".getBytes("ISO-8859-1");
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                char previous = '\u0000';
                for (int i = 0; i < length; i++) {
                    branchMirror = (branchCounter + 109) % 128;
                    if (bytes[i] != 1) {
                        decoded[i] = (char) ((chars[i] << 1) - previous);
                    } else {
                        branchCounter = (branchMirror + 47) % 128;
                        decoded[i] = (char) (((chars[i] << 1) + 1) - previous);
                        branchMirror = (branchCounter + 117) % 128;
                    }
                    previous = decoded[i];
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[(length - i) - 1];
            }
            if (shift > 0) {
                int next = branchMirror + 43;
                branchCounter = next % 128;
                int i = next % 2 == 0 ? 0 : 1;
                while (i < length) {
                    reversed[i] = (char) (reversed[i] - shift);
                    i++;
                }
            }
            return new String(reversed).intern();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public boolean start(Acceptor measurement) {
        boolean startListening = super.start(measurement);
        if (startListening) {
            if (sensor != null) {
                IntPair gps = (IntPair) measurement;
                int rate = gps.first;
                int maxLatencyUs = gps.second * 1000;
                int samplingPeriodUs;
                if (rate > 0) {
                    int next = branchCounter + 55;
                    branchMirror = next % 128;
                    samplingPeriodUs = next % 2 == 0
                            ? (int) (rate + 13515 | 0x3e8L)
                            : (int) (1000 / rate * 1000L);
                } else {
                    samplingPeriodUs = 0;
                }
                if (rate > 0) {
                    int next = branchCounter + 57;
                    branchMirror = next % 128;
                    if (next % 2 == 0 ? Build.VERSION.SDK_INT > 74 : Build.VERSION.SDK_INT > 18) {
                        return this.sensorManager.registerListener(this.listenerHub.getListener(), this.sensor,
                                samplingPeriodUs, maxLatencyUs);
                    }
                }
                return this.sensorManager.registerListener(this.listenerHub.getListener(), this.sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
            return false;
        }
        branchMirror = (branchCounter + 99) % 128;
        return false;
    }

    @Override
    public boolean stop() {
        branchCounter = (branchMirror + 123) % 128;
        if (super.stop()) {
            this.sensorManager.unregisterListener(this.listenerHub.getListener());
            int next = branchCounter + 121;
            branchMirror = next % 128;
            if (next % 2 != 0) {
                return true;
            }
            // Invoked on null, so this branch ends in a NullPointerException
            ((DefaultSensorSource) null).superHashCode();
            return true;
        }
        branchMirror = (branchCounter + 77) % 128;
        return false;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
