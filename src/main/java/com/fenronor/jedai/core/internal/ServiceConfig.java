/*
 * Singleton DatabaseHelper set up with a decoded database name, version 1, and four decoded names
 * held in a static array. decodeInts recovers every constant: it splits pairs of ints into
 * four-char blocks, deciphers them with BlockCipher under a copy of decodeKeys, and keeps a given
 * number of chars. The static block fills names, so the array exists before any constructor call.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ServiceConfig extends DatabaseHelper {
    private static int decodeIndex;
    private static int[] decodeKeys;
    private static final String[] names;
    private static int decodeState;

    static {
        decodeState = 1;
        decodeKeys = new int[]{};
        // The second argument is the number of chars kept from the decoded buffer. It must not
        // exceed twice the input length.
        names = new String[]{decodeInts(new int[]{}, 222).intern(),
                decodeInts(new int[]{}, 177).intern(),
                decodeInts(new int[]{}, 108).intern(),
                decodeInts(new int[]{}, 350).intern()};
        int next = decodeIndex + 73;
        decodeState = next % 128;
        int parity = next % 2;
    }

    @Inject
    public ServiceConfig(final Context context) {
        super(context, decodeInts(new int[]{}, 8).intern(), 1, ServiceConfig.names, null);
    }

    // Decodes a hidden string constant, two chars per int, four chars per block.
    private static String decodeInts(final int[] input, final int length) {
        int next = decodeState + 105;
        decodeIndex = next % 128;
        int parity = next % 2;
        final char[] array = new char[4];
        final char[] array2 = new char[input.length << 1];
        // The clone keeps any key changes made by BlockCipher.process out of the shared
        // decodeKeys.
        final int[] clone = decodeKeys.clone();
        int i = 0;
        // For example, 4 input ints give an 8-char buffer and two blocks: i = 0 fills chars 0 to
        // 3, and i = 2 fills chars 4 to 7.
        while (i < input.length) {
            int step = decodeIndex + 81;
            decodeState = step % 128;
            int stepParity = step % 2;
            array[0] = (char) (input[i] >> 16);
            array[1] = (char) input[i];
            int nextIndex = i + 1;
            array[2] = (char) (input[nextIndex] >> 16);
            array[3] = (char) input[nextIndex];
            BlockCipher.process(array, clone, false);
            int offset = i << 1;
            array2[offset] = array[0];
            array2[offset + 1] = array[1];
            array2[offset + 2] = array[2];
            array2[offset + 3] = array[3];
            i += 2;
            int after = decodeIndex + 55;
            decodeState = after % 128;
            if (after % 2 == 0) {}
        }
        // Chars beyond length in the last block are dropped.
        return new String(array2, 0, length);
    }
}
