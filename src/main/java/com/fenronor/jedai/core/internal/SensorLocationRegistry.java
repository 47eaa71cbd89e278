/*
 * Registers and unregisters sensor and location listeners. Each add or remove runs on the thread
 * of the handler named manager, and the caller blocks until that call returns its boolean. The
 * registries are injected as Lazy, so each is created on its first get, which happens inside the
 * posted task. Sensor calls return false below API level 19 without posting anything. An exception
 * from the task or from waiting is logged and reported as false.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.SensorEventListener;
import android.location.LocationListener;
import android.os.Build;
import android.os.Handler;

import dagger.Lazy;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.inject.Inject;
import javax.inject.Named;

public class SensorLocationRegistry implements ListenerRegistrar {
    private static char[] charTable = new char[]{};

    /**
     * Logger keyed by this class's name, set once in the static block and shared by all instances.
     */
    private static final AppLogger errorReporter;

    static {
        String name = SensorLocationRegistry.class.getName();
        // Lazily creates the shared logger factory
        if (LoggerFactory.instance == null) {
            LoggerFactory.instance = new LoggerFactory();
        }
        errorReporter = LoggerFactory.instance.getOrCreate(name);
    }

    @Inject
    Lazy<SensorListenerRegistry> networkRegistrar;

    @Inject
    Lazy<SensorListenerRegistry> passiveLocationRegistrar;

    @Inject
    Lazy<SensorListenerRegistry> gpsRegistrar;

    @Inject
    Lazy<SensorListenerRegistry> locationRegistrar;

    @Inject
    Lazy<SensorListenerRegistry> cellRegistrar;

    @Inject
    Lazy<SensorListenerRegistry> sensorRegistrar;

    @Inject
    Lazy<SensorListenerRegistry> batteryRegistrar;

    @Inject
    Lazy<SensorListenerRegistry> motionRegistrar;

    @Inject
    Lazy<SensorListenerRegistry> bluetoothRegistrar;

    /**
     * Every registry add and remove runs on this handler's thread, through runOnHandler.
     */
    @Inject
    @Named("manager")
    Handler handler;

    @Inject
    public SensorLocationRegistry() {
    }

    // Runs the task on the manager handler and waits for its result
    private boolean runOnHandler(final FutureTask<Boolean> task) {
        // The caller must not be on the handler's own thread: get would then wait on a task queued
        // behind the very code that is waiting.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                task.run();
            }
        });

        try {
            // get blocks until task.run finishes on the handler thread; an exception thrown by a
            // registry arrives wrapped in ExecutionException and lands in the catch below.
            return task.get().booleanValue();
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that get cleared, so code further up the calling
                // thread can still see the interruption.
                Thread.currentThread().interrupt();
            }
            errorReporter.logError(e, decode(new int[]{}, "").intern());
            return false;
        }

    }

    @Override
    public final boolean registerSensorListener(final SensorEventListener sensorEventListener) {
        // Below API level 19, false is returned at once, before anything is posted to the handler.
        if (Build.VERSION.SDK_INT < 19) {
            return false;
        }
        return runOnHandler(new FutureTask<>(new Callable() {

            @Override
            public final Object call() throws Exception {
                return sensorRegistrar.get().add(sensorEventListener, new NoOpFilter());
            }
        }));
    }

    @Override
    public final boolean unregisterSensorListener(final SensorEventListener sensorEventListener) {
        if (Build.VERSION.SDK_INT < 19) {
            return false;
        }
        return runOnHandler(new FutureTask<>(new Callable() {

            @Override
            public final Object call() throws Exception {
                return sensorRegistrar.get().remove(sensorEventListener);
            }
        }));
    }

    @Override
    public final boolean registerLocationListener(final LocationListener locationListener) {
        return runOnHandler(new FutureTask<>(new Callable() {

            @Override
            public final Object call() throws Exception {
                return locationRegistrar.get().add(locationListener, new ValueSample());
            }
        }));
    }

    @Override
    public final boolean unregisterLocationListener(final LocationListener locationListener) {
        return runOnHandler(new FutureTask<>(new Callable() {

            @Override
            public final Object call() throws Exception {
                return locationRegistrar.get().remove(locationListener);
            }
        }));
    }

    @Override
    public final boolean registerPassiveListener(final LocationListener locationListener) {
        return runOnHandler(new FutureTask<>(new Callable() {

            @Override
            public final Object call() throws Exception {
                return passiveLocationRegistrar.get().add(locationListener, new ValueSample());
            }
        }));
    }

    @Override
    public final boolean unregisterPassiveListener(final LocationListener locationListener) {
        return runOnHandler(new FutureTask<>(new Callable() {

            @Override
            public final Object call() throws Exception {
                return passiveLocationRegistrar.get().remove(locationListener);
            }
        }));
    }

    // Decodes a hidden string constant from the character table
    private static String decode(int[] params, String flags) {
        byte[] flagBytes;
        try {
            flagBytes = flags.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        // params is read as offset into charTable, length, shift and rotation; flags must supply
        // at least length ISO-8859-1 bytes, where a 1 adds one at that position.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(charTable, offset, chars, 0, length);
        if (flagBytes != null) {
            char[] unpacked = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                if (flagBytes[i] == 1) {
                    // Each output char is twice the table char, plus its flag bit, minus the
                    // previous output: table chars {4, 6} with flags {0, 1} give 8, then 6*2+1-8 =
                    // 5.
                    unpacked[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    unpacked[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = unpacked[i];
            }
            chars = unpacked;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int rest = length - rotation;
            // Rotates left by rotation, so with length 4 and rotation 1, abcd becomes bcda; the
            // result is not reversed, and the shift comes off every char last.
            System.arraycopy(copy, 0, chars, rest, rotation);
            System.arraycopy(copy, rotation, chars, 0, rest);
        }
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                chars[i] -= shift;
            }
        }
        return new String(chars);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
