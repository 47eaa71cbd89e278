/*
 * Dagger module with two bindings: it binds the Scheduler type to the injected WatchdogScheduler,
 * and it fetches the platform AlarmManager from the Context as a system service. The service name
 * is rebuilt at run time by passing pairs of chars from an encoded array through
 * TeaCipher.decipher with the four key chars. Both providers also update two static counters
 * modulo 128, and these counters do not change either returned value.
 */
package com.fenronor.jedai.core.internal;

import android.app.AlarmManager;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public final class AlarmModule {
    /**
     * Counters shared by both providers. Each update is derived from the other counter and kept in
     * 0..127 by the modulo.
     */
    private static int stateIndex = 1;
    private static char keyPart1 = '\u0738';
    private static char keyPart2 = '\u1bb3';
    private static char keyPart3 = '\u9f27';
    private static char keyPart4 = '\ua9ae';
    private static int stateIndex2;

    @Provides
    public final Scheduler provideScheduler(final WatchdogScheduler watchdogScheduler) {
        int next = stateIndex + 109;
        stateIndex2 = next % 128;
        int parity = next % 2;
        int after = stateIndex + 27;
        stateIndex2 = after % 128;
        int afterParity = after % 2;
        return watchdogScheduler;
    }

    @Provides
    public final AlarmManager provideAlarmManager(final Context context) {
        int next = stateIndex2 + 11;
        stateIndex = next % 128;
        char[] block;
        char[] output;
        char[] input;
        int i;
        if (next % 2 != 0) {
            input = "".toCharArray();
            output = new char[input.length];
            block = new char[2];
            i = 0;
        } else {
            input = "".toCharArray();
            output = new char[input.length];
            block = new char[5];
            i = 1;
        }
        while (i < input.length) {
            int step = stateIndex + 69;
            stateIndex2 = step % 128;
            if (step % 2 != 0) {
                block[0] = input[i];
                block[0] = input[i >> 0];
                TeaCipher.decipher(block, keyPart1, keyPart2, keyPart3, keyPart4);
                output[i] = block[0];
                output[i - 1] = block[1];
                i += 49;
                continue;
            }
            block[0] = input[i];
            int nextIndex = i + 1;
            block[1] = input[nextIndex];
            // The chars at i and i+1 are deciphered together and written back to the same
            // positions, so output stays the same length as input.
            TeaCipher.decipher(block, keyPart1, keyPart2, keyPart3, keyPart4);
            output[i] = block[0];
            output[nextIndex] = block[1];
            i += 2;
        }
        // The first decoded char holds the length of the service name.
        char length = output[0];
        // The String constructor takes length chars after the prefix, so output must hold at least
        // length + 1 chars. Interning makes repeated lookups share one String.
        return (AlarmManager) context.getSystemService(new String(output, 1, length).intern());
    }
}
