/*
 * Dagger factory that obtains a HandlerThread from SensorModule and rejects a null one. get asks
 * the module for the thread and rebuilds a 56-character message by running encoded words through
 * BlockCipher.process, four characters at a time. It then returns the thread through
 * Preconditions.checkNotNull, which throws with that message on null.
 */
package com.fenronor.jedai.core.internal;

import android.os.HandlerThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandlerThreadFactory implements Factory {
    private static int counter = 0;
    private static int cursor = 1;
    private static int[] keyWords = {};
    private final SensorModule module;

    private HandlerThreadFactory(SensorModule sensorModule) {
        this.module = sensorModule;
    }

    public static HandlerThreadFactory create(SensorModule sensorModule) {
        HandlerThreadFactory handlerThreadFactory = new HandlerThreadFactory(sensorModule);
        int next = counter + 93;
        cursor = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return handlerThreadFactory;
    }

    @Override
    public final Object get() {
        counter = (cursor + 83) % 128;
        HandlerThread provideHandlerThread = this.module.provideHandlerThread();
        int[] encoded = {};
        char[] block = new char[4];
        char[] decoded = new char[56];
        // Each call works on its own copy of keyWords rather than the shared static array.
        int[] key = (int[]) keyWords.clone();
        // Decrypts the null-check message four characters at a time.
        for (int position = 0; position < 28; position += 2) {
            // Every int carries two characters: first the high 16 bits, then the low 16 bits.
            block[0] = (char) (encoded[position] >> 16);
            block[1] = (char) encoded[position];
            int nextPosition = position + 1;
            block[2] = (char) (encoded[nextPosition] >> 16);
            block[3] = (char) encoded[nextPosition];
            BlockCipher.process(block, key, false);
            // Two ints per step give four characters starting at position * 2. The last step,
            // position 26, fills indices 52 to 55.
            int target = position << 1;
            decoded[target] = block[0];
            decoded[target + 1] = block[1];
            decoded[target + 2] = block[2];
            decoded[target + 3] = block[3];
            counter = (cursor + 41) % 128;
        }
        return Preconditions.checkNotNull(provideHandlerThread, new String(decoded, 0, 56).intern());
    }
}
