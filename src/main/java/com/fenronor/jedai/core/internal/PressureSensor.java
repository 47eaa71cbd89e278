/*
 * Binds a SensorMonitor to the pressure sensor type, passing the injected SensorManager,
 * BarometerListener and the handler named "manager" to the parent. Its override builds the
 * provider name by shifting nine characters of a stored string, rotating them and then reversing
 * them.
 */
package com.fenronor.jedai.core.internal;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;

import javax.inject.Inject;
import javax.inject.Named;

public final class PressureSensor extends SensorMonitor {
    private static int charShift = 60;
    private static int primaryCounter;
    private static int secondaryCounter = 1;

    @Inject
    public PressureSensor(
            SensorManager manager, BarometerListener listener, @Named("manager") Handler handler) {
        super(manager, listener, Sensor.TYPE_PRESSURE, handler);
    }

    // Decodes the stored identifier string.
    @Override public final String getProviderName() {
        // Counter parity picks the buffer: an even step fills a 51-slot array from index 1, and an
        // odd step fills a 9-slot array from index 0.
        int step = primaryCounter + 5;
        secondaryCounter = step % 128;
        int start;
        char[] decoded;
        char[] source;
        if (step % 2 == 0) {
            source = "".toCharArray();
            decoded = new char[51];
            start = 1;
        } else {
            source = "".toCharArray();
            decoded = new char[9];
            start = 0;
        }
        for (int i = start; i < 9; i++) {
            decoded[i] = (char) (source[i] + 163);
            decoded[i] -= charShift;
        }
        // The copy and two arraycopy calls rotate the nine characters, putting the last four
        // first. For example, ABCDEFGHI becomes FGHIABCDE.
        char[] copy = new char[9];
        System.arraycopy(decoded, 0, copy, 0, 9);
        System.arraycopy(copy, 0, decoded, 4, 5);
        System.arraycopy(copy, 5, decoded, 0, 4);
        // Reversing continues the example: FGHIABCDE becomes EDCBAIHGF. Interning then returns a
        // shared instance for equal results.
        char[] reversed = new char[9];
        for (int i = 0; i < 9; i++) {
            int next = secondaryCounter + 23;
            primaryCounter = next % 128;
            reversed[i] = decoded[9 - i - 1];
        }
        return new String(reversed).intern();
    }
}
