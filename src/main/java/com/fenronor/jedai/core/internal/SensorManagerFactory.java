/*
 * A Dagger factory that supplies the SensorManager from SensorModule, using a Context from the
 * injected provider. get asks the module for the manager and builds the null-check message one
 * character at a time: it starts from a fixed character and adds transformed bytes read backwards
 * from the encoded table. Both go to Preconditions.checkNotNull. The static fields hold the key
 * values the builder reads and the counters it rewrites. create returns a new factory each time.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorManagerFactory
        implements
            Factory
{

    // Flow counters that select the decoding branches
    private static int stateIndex = 1;
    private static int keyBase = 452896100;
    private static int lengthKey = 104;
    private static int charKey = -1135112108;
    private static int seedOffset;
    private static byte[] encodedBytes = {};

    /**
     * The module and provider are fixed at construction, and the provider is asked for a Context
     * again on every get call.
     */
    private final SensorModule module;

    private final Provider<Context> contextProvider;

    private SensorManagerFactory(SensorModule systemServicesModule2,
            Provider<Context> contextProvider2)
    {
        module = systemServicesModule2;
        contextProvider = contextProvider2;
    }

    public static SensorManagerFactory create(
            SensorModule systemServicesModule2,
            Provider<Context> contextProvider2)
    {
        SensorManagerFactory obj1 = new SensorManagerFactory(
                systemServicesModule2,
                contextProvider2);

        int step = stateIndex + 99;
        seedOffset = step % 128;
        return obj1;
    }

    @Override
    public final Object get()
    {
        SensorManager sensorManager = module
                .provideSensorManager(contextProvider.get());

        // Decodes the null-check message from the encoded byte table
        StringBuilder stringBuilder = new StringBuilder();
        // The length is lengthKey minus 48. Only a result of -1 makes the code read the length
        // from the table's first entry instead. With lengthKey at 104, strLen is 56 and the table
        // lookup is skipped.
        int strLen = lengthKey - 48;
        int charIndex = 1;
        boolean lengthFromTable = strLen == -1;

        if (lengthFromTable)
        {
            if (encodedBytes != null)
            {
                int step = seedOffset + 31;
                stateIndex = step % 128;
                strLen = (byte) (step % 2 == 0
                        ? encodedBytes[keyBase - 452896100] / lengthKey
                        : encodedBytes[keyBase - 452896100] + lengthKey);
            }
            else
            {
                strLen = (short) (((short[]) null)[keyBase - 452896100] + lengthKey);
            }
        }

        if (strLen > 0)
        {
            int step = stateIndex + 47;
            seedOffset = step % 128;
            // randKey points at the last byte the message uses and moves backwards. keyBase
            // cancels the -452896100, and the xor term adds one only when the length came from the
            // table, which steps past that length byte. With strLen 56 taken from lengthKey,
            // randKey starts at 54 and the 55 later characters use bytes 54 down to 0.
            int randKey = -452896100 + strLen - 2 + keyBase
                    + ((lengthFromTable ? 0 : 1) ^ 1);
            // The first character is set by charKey alone. Each later character is the previous
            // one plus a transformed byte, so every character depends on all the bytes read before
            // it.
            char symbol = (char) (charKey + 1135112175);
            stringBuilder.append(symbol);

            while (charIndex < strLen)
            {
                int loopStep = stateIndex + 109;
                seedOffset = loopStep % 128;
                decode:
                {
                    if (loopStep % 2 != 0)
                    {
                        byte[] bytes = encodedBytes;
                        int trap = 99 / 0;
                        if (bytes != null)
                        {
                            symbol += (byte) (encodedBytes[randKey] + 121) ^ 0xffffffeb;
                            randKey--;
                            break decode;
                        }
                    }
                    else if (encodedBytes != null)
                    {
                        // The byte is shifted by 121, narrowed back to a byte, widened and xor'd
                        // with 0xffffffeb, then added. The compound assignment casts back to char,
                        // so the sum wraps modulo 65536.
                        symbol += (byte) (encodedBytes[randKey] + 121) ^ 0xffffffeb;
                        randKey--;
                        break decode;
                    }
                    int nextKey = randKey - 1;
                    symbol += (short) (((short[]) null)[randKey] + 121) ^ 0xffffffeb;
                    int fallbackStep = seedOffset + 75;
                    stateIndex = fallbackStep % 128;
                    randKey = nextKey;
                }
                stringBuilder.append(symbol);
                charIndex++;
                int endStep = stateIndex + 55;
                seedOffset = endStep % 128;
            }
        }

        // checkNotNull returns the manager unchanged, or throws a NullPointerException carrying
        // the built message when the module returned null.
        return Preconditions
                .checkNotNull(sensorManager, stringBuilder.toString().intern());
    }
}
