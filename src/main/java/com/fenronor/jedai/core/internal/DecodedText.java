/*
 * Produces the type label for this RequestRecord subclass: a fixed pair of ints is unpacked into
 * four 16-bit chars, run through BlockCipher.process with a copy of the key array, and the
 * resulting block is returned as an interned string.
 */
package com.fenronor.jedai.core.internal;

public final class DecodedText extends RequestRecord {
    private static int state;
    private static int[] keyInts;
    private static int counter;
    public String label;

    static {
        counter = 1;
        keyInts = new int[]{};
    }

    public DecodedText(String label) {
        super(label);
    }

    @Override
    public final String getType() {
        int next = counter + 67;
        state = next % 128;
        int mod = next % 2;
        int[] encoded = new int[]{-683998897, -1513710283};
        char[] output = new char[4];
        char[] block = new char[4];
        // Cloned so that whatever process does to the key, the shared static keyInts stays
        // unchanged between calls.
        int[] key = keyInts.clone();
        int i = 0;
        while ((i < encoded.length ? 1 : 0) != 0) {
            int i2 = counter + 69;
            state = i2 % 128;
            int mod2 = i2 % 2;
            // Each int supplies two chars, high 16 bits first and then low 16 bits, through char
            // truncation.
            block[0] = (char) (encoded[i] >> 16);
            block[1] = (char) encoded[i];
            int i3 = i + 1;
            block[2] = (char) (encoded[i3] >> 16);
            block[3] = (char) encoded[i3];
            BlockCipher.process(block, key, false);
            output[0] = block[0];
            output[1] = block[1];
            output[2] = block[2];
            output[3] = block[3];
            i += 2;
        }
        return new String(output, 0, 4).intern();
    }
}
