/*
 * A Dagger factory that supplies the PreferenceStore from PreferencesModule. get asks the module
 * for the store and builds a 56-character message by passing fourteen blocks of four chars through
 * BlockCipher.process with a copy of the key table. It then hands both to
 * Preconditions.checkNotNull, which returns the store or throws with that message.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesFactory
        implements
            Factory
{

    // Flow counters whose parity picks the branches
    private static int counterA = 1;
    private static int counterB;
    private static int[] keyTable = {};

    private final PreferencesModule module;

    private PreferencesFactory(PreferencesModule module)
    {
        this.module = module;
    }

    public static PreferencesFactory create(PreferencesModule module)
    {
        PreferencesFactory factory = new PreferencesFactory(module);
        int step = counterA + 33;
        counterB = step % 128;
        if (step % 2 != 0)
        {
            int trap = 11 / 0;
        }
        return factory;
    }

    @Override
    public final Object get()
    {
        int step = counterB + 55;
        counterA = step % 128;
        PreferenceStore preferenceStore = module
                .providePreferenceStore();

        // Decodes the null-check message block by block
        int[] state = {};
        char[] encProgram = new char[4];
        char[] result = new char[56];
        // The key table is cloned so that whatever the cipher does to the key leaves the static
        // table unchanged for later calls.
        int[] key = (int[]) keyTable.clone();
        int roundStep = counterB + 69;
        counterA = roundStep % 128;

        for (int index = 0; index < 28; index += 2)
        {
            int loopStep = counterA + 15;
            counterB = loopStep % 128;
            encProgram[0] = (char) (state[index] >> 16);
            encProgram[1] = (char) state[index];
            encProgram[2] = (char) (state[index + 1] >> 16);
            encProgram[3] = (char) state[index + 1];

            BlockCipher.process(encProgram, key, false);

            // Each pass writes four chars starting at index*2. Index runs 0, 2, …, 26, so the
            // passes fill result positions 0 to 3 through 52 to 55, which covers all 56.
            final int loopval = index << 1;
            result[loopval] = encProgram[0];
            result[loopval + 1] = encProgram[1];
            result[loopval + 2] = encProgram[2];
            result[loopval + 3] = encProgram[3];
        }

        return Preconditions.checkNotNull(
                preferenceStore,
                new String(result, 0, 56).intern());
    }
}
