/*
 * Dagger factory that supplies an EventBus: get() passes the value from the source provider to
 * module.provideTicker and returns the result through Preconditions.checkNotNull, which throws if
 * the module returned null. The check's message is built character by character from the static
 * key fields before the check, so it is computed even when the value is not null. Instances come
 * only from create, since the constructor is private.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelFactory implements Factory {
    private static int state = 1;
    private static int keyBase = 1901366300;
    private static int keyOffset = -1700673844;
    private static int keyShift = 94;
    private static int counter;
    private static byte[] keyBytes = {};
    private final ModelModule module;
    private final Provider<PeriodicTicker> source;

    private ModelFactory(ModelModule module, Provider<PeriodicTicker> source) {
        this.module = module;
        this.source = source;
    }

    public static ModelFactory create(ModelModule module, Provider<PeriodicTicker> source) {
        ModelFactory factory = new ModelFactory(module, source);
        int i = counter + 91;
        state = i % 128;
        if (i % 2 != 0) {
            return factory;
        }
        int length = ((Object[]) null).length;
        return factory;
    }

    @Override
    public final Object get() {
        // source.get() runs on every get(), so each call asks the provider and the module again.
        EventBus ticker = module.provideTicker(source.get());
        // Builds the null-check message from the encoded key table.
        StringBuilder sb = new StringBuilder();
        // The message length comes from keyShift minus 38; only the sentinel -1 switches to
        // reading the length from the first keyBytes entry plus keyShift, and lookup records that
        // switch.
        int length = keyShift - 38;
        int i = 1;
        int lookup;
        if (length == -1) {
            lookup = 1;
        } else {
            lookup = 0;
        }
        if (lookup != 0) {
            int next = counter + 85;
            state = next % 128;
            int mod = next % 2;
            if ((keyBytes != null ? 71 : 3) != 71) {
                length = (short) (((short[]) null)[keyBase - 1901366300] + keyShift);
            } else {
                length = (byte) (keyBytes[keyBase - 1901366300] + keyShift);
            }
        }
        if (length > 0) {
            // The first char comes from keyOffset; each later char is the previous one plus a
            // keyBytes entry XOR 0xffffff94, read from keyIndex downward, so the bytes are
            // consumed in reverse order and the char values accumulate.
            int keyIndex = -1901366300 + length - 2 + keyBase + (lookup != 0 ? 1 : 0);
            char current = (char) (keyOffset + 1700673911);
            sb.append(current);
            for (; i < length; i++) {
                int next = state + 11;
                counter = next % 128;
                decode: {
                    if (next % 2 != 0) {
                        byte[] bytes = keyBytes;
                        int trap = 29 / 0;
                        if (bytes != null) {
                            current += keyBytes[keyIndex] ^ 0xffffff94;
                            keyIndex--;
                            break decode;
                        }
                    } else if (keyBytes != null) {
                        current += keyBytes[keyIndex] ^ 0xffffff94;
                        keyIndex--;
                        break decode;
                    }
                    int prev = keyIndex - 1;
                    current += ((short[]) null)[keyIndex] ^ 0xffffff94;
                    int next2 = counter + 3;
                    state = next2 % 128;
                    int mod2 = next2 % 2;
                    keyIndex = prev;
                }
                sb.append(current);
            }
        }
        return Preconditions.checkNotNull(ticker, sb.toString().intern());
    }
}
