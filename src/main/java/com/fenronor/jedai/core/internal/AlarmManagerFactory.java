/*
 * Supplies an AlarmManager by passing the Context from the injected provider to
 * AlarmModule.provideAlarmManager, then rejects a null result through Preconditions.checkNotNull
 * with a message built at run time. Instances come only from create, because the constructor is
 * private. The static counters are shared by every instance and rewritten by create and get on
 * each call, but neither the manager nor the message depends on them.
 */
package com.fenronor.jedai.core.internal;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmManagerFactory implements Factory {

    // Control-flow state and encoded data for the null-check message.
    private static int flowToggle = 1;
    private static int messageLength = 53;
    private static int firstCharSeed = 1341121251;
    private static int offsetSeed = 156226038;
    private static int flowState;
    private static byte[] messageDeltas = {};

    private final Provider<Context> contextProvider;

    private final AlarmModule module;

    private AlarmManagerFactory(AlarmModule alarmModule, Provider<Context> provider) {
        this.module = alarmModule;
        this.contextProvider = provider;
    }

    public static AlarmManagerFactory create(AlarmModule alarmModule, Provider<Context> provider) {
        AlarmManagerFactory factory = new AlarmManagerFactory(alarmModule, provider);
        int step = flowToggle + 107;
        flowState = step % 128;
        int parity = step % 2;
        return factory;
    }

    @Override
    public final Object get() {
        AlarmManager manager = this.module.provideAlarmManager(this.contextProvider.get());
        // Builds the null-check message from the encoded deltas.
        StringBuilder builder = new StringBuilder();
        // With messageLength at 53 this is 56, so the -1 test below is false, wrapped stays 0 and
        // the block at the next branch is skipped.
        int length = messageLength + 3;
        int wrapped;
        if (length == -1) {
            wrapped = 1;
        } else {
            wrapped = 0;
        }
        if (wrapped != 0) {
            if ((messageDeltas != null ? 85 : 6) != 6) {
                length = (byte) (messageDeltas[offsetSeed - 156226038] + messageLength);
            } else {
                length = (short) (((short[]) null)[offsetSeed - 156226038] + messageLength);
            }
        }
        if (length > 0) {
            // The offsetSeed term cancels to zero, so start is length - 2, which is 54 for a
            // length of 56.
            int start = -156226038 + length - 2 + offsetSeed;
            int adjust;
            // While wrapped is 0 this test is false, so adjust is 0 and reading begins at position
            // 54.
            if ((wrapped != 0 ? 0 : 1) != 1) {
                int step = flowToggle + 91;
                flowState = step % 128;
                int parity = step % 2;
                adjust = 1;
            } else {
                adjust = 0;
            }
            int position = start + adjust;
            // The first character comes from the seed minus a constant, and the loop adds length -
            // 1 more, so the message has exactly length characters.
            char current = (char) (firstCharSeed - 1341121184);
            builder.append(current);
            int count = 1;
            while ((count < length ? 58 : 55) == 58) {
                int loopStep = flowState + 125;
                flowToggle = loopStep % 128;
                int loopParity = loopStep % 2;
                if ((messageDeltas != null ? 0 : 1) != 1) {
                    int readStep = flowState + 123;
                    flowToggle = readStep % 128;
                    int readParity = readStep % 2;
                    // Each new character is the previous one plus the signed byte delta, with char
                    // arithmetic wrapping modulo 65536. Deltas are read backwards from position.
                    current += (byte) messageDeltas[position];
                    position--;
                } else {
                    current += (short) ((short[]) null)[position];
                    position--;
                }
                builder.append(current);
                count++;
                int endStep = flowState + 53;
                flowToggle = endStep % 128;
                int endParity = endStep % 2;
            }
        }
        // The message is interned, so repeated calls share one String instance for it.
        return Preconditions.checkNotNull(manager, builder.toString().intern());
    }
}
