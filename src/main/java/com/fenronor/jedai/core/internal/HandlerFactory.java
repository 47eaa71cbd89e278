/*
 * Supplies a Handler by passing a HandlerThread from the injected provider to
 * SensorModule.provideManagerHandler, which starts that thread and binds the Handler to its
 * looper. A null Handler is rejected through Preconditions.checkNotNull with a message decoded at
 * run time.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;
import android.os.HandlerThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HandlerFactory implements Factory {

    // Control-flow state and key for the null-check message.
    private static int flowToggle = 1;
    private static int flowState;
    private static long cipherKey = 4973624134113562353L;

    private final SensorModule module;

    private final Provider<HandlerThread> threadProvider;

    private HandlerFactory(SensorModule sensorModule, Provider<HandlerThread> provider) {
        this.module = sensorModule;
        this.threadProvider = provider;
    }

    public static HandlerFactory create(SensorModule sensorModule, Provider<HandlerThread> provider) {
        HandlerFactory factory = new HandlerFactory(sensorModule, provider);
        int step = flowToggle + 21;
        flowState = step % 128;
        // When step is odd, the call on a null reference throws NullPointerException, which is
        // rethrown. With flowToggle at its initial 1, step is 22, which is even, so the factory is
        // returned.
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((HandlerFactory) null).superHashCode();
                return factory;
            } catch (Throwable e) {
                throw e;
            }
        }
        return factory;
    }

    @Override
    public final Object get() {
        int step = flowState + 57;
        flowToggle = step % 128;
        int parity = step % 2;
        Handler handler = this.module.provideManagerHandler(this.threadProvider.get());
        // Decodes the null-check message.
        char[] encoded = ""
                .toCharArray();
        char[] decoded = CharShuffle.shuffle(cipherKey, encoded);
        int next = flowToggle + 37;
        flowState = next % 128;
        int nextParity = next % 2;
        // From index 4 on, each character is XORed with one of the first four characters (index
        // mod 4) and with (index - 4) times the key, truncated to char. The first four serve only
        // as key material and are dropped from the String below.
        for (int index = 4; (index < decoded.length ? 1 : 0) != 0; index++) {
            decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * cipherKey);
        }
        return Preconditions.checkNotNull(handler, new String(decoded, 4, decoded.length - 4).intern());
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
