package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.HandlerThread;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public final class SensorModule {

    // Control-flow state shared by the methods below.
    private static int flowState;
    private static char gridSize = '\u0004';
    private static int flowToggle = 1;
    private static char[] cipherTable = {};

    @Provides @Singleton
    public final LocationManager provideLocationManager(Context context) {
        int next = flowState + 79;
        flowToggle = next % 128;
        int parity = next % 2;
        LocationManager manager = (LocationManager) context.getSystemService(decodeString((byte) 21,
                "", 8).intern());
        int step = flowToggle + 99;
        flowState = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 29 / 0;
                return manager;
            } catch (Throwable e) {
                throw e;
            }
        }
        return manager;
    }

    @Provides @Singleton
    public final SensorManager provideSensorManager(Context context) {
        int next = flowToggle + 119;
        flowState = next % 128;
        int key;
        int length;
        if ((next % 2 != 0 ? 59 : 29) != 59) {
            key = 35;
            length = 6;
        } else {
            key = 48;
            length = 71;
        }
        return (SensorManager) context.getSystemService(decodeString((byte) key, "", length).intern());
    }

    @Provides @Singleton
    public final HandlerThread provideHandlerThread() {
        HandlerThread thread = new HandlerThread(decodeString((byte) 15,
                "", 13).intern());
        int next = flowToggle + 69;
        flowState = next % 128;
        int parity = next % 2;
        return thread;
    }

    @Provides @Named("manager") @Singleton
    public final Handler provideManagerHandler(HandlerThread thread) {
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        int next = flowState + 59;
        flowToggle = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return handler;
        }
        try {
            int trap = 96 / 0;
            return handler;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Provides @Singleton
    public final ListenerRegistrar provideSensorEventSource(SensorLocationRegistry listener) {
        int next = flowState + 5;
        flowToggle = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 0) {
            try {
                int trap = 73 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return listener;
    }

    @Provides @Singleton
    public final LocationDispatcher provideEventDispatcher(
    		SensorRegistry source, @Named("main") Handler handler)
    {
        LocationDispatcher dispatcher = new LocationDispatcher(source, handler);
        int next = flowToggle + 73;
        flowState = next % 128;
        int parity = next % 2;
        return dispatcher;
    }

    // Decodes a hidden string literal pair by pair against the cipher table.
    private static String decodeString(byte shift, String encoded, int length) {
        int next = flowToggle + 17;
        flowState = next % 128;
        int parity = next % 2;
        char[] input = encoded.toCharArray();
        char[] table = cipherTable;
        char size = gridSize;
        char[] output = new char[length];
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - shift);
        }
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = input[index];
                int pairIndex = index + 1;
                char second = input[pairIndex];
                if ((first == second ? 1 : 69) != 1) {
                    int firstRow = first / size;
                    int firstCol = first % size;
                    int secondRow = second / size;
                    int secondCol = second % size;
                    int step;
                    if (firstCol == secondCol) {
                        int shiftedFirstRow = (firstRow + size - 1) % size;
                        int shiftedSecondRow = (secondRow + size - 1) % size;
                        output[index] = table[shiftedFirstRow * size + firstCol];
                        output[pairIndex] = table[shiftedSecondRow * size + secondCol];
                        step = flowToggle + 29;
                    } else {
                        if ((firstRow == secondRow ? 70 : 51) != 51) {
                            int shiftedFirstCol = (firstCol + size - 1) % size;
                            int shiftedSecondCol = (secondCol + size - 1) % size;
                            output[index] = table[firstRow * size + shiftedFirstCol];
                            output[pairIndex] = table[secondRow * size + shiftedSecondCol];
                            continue;
                        }
                        output[index] = table[firstRow * size + secondCol];
                        output[pairIndex] = table[secondRow * size + firstCol];
                        step = flowToggle + 117;
                    }
                    flowState = step % 128;
                    int stepParity = step % 2;
                } else {
                    output[index] = (char) (first - shift);
                    output[pairIndex] = (char) (second - shift);
                }
            }
        }
        return new String(output);
    }
}
