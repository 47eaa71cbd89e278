package com.fenronor.jedai.core.internal;

public final class BlockCipher {

    // iterative operation over a 64-bit block, with a given key.
    public static int[] process(final char[] block, final int[] key, final boolean decrypt) {
        int xl = (block[0] << 16) + block[1];
        int xr = (block[2] << 16) + block[3];

        // subkeys are used in reverse sequence
        reverse(key);

        int tempXl, tempXr;
        for (int i = 0; i < 16; i++) {
            tempXl = ((xl ^ key[i]));
            xl = xr ^ roundFunction(tempXl);
            xr = tempXl;
        }
        tempXl = xl;
        tempXr = xr;
        xl = tempXr ^ key[(17)];
        xr = tempXl ^ key[(17 - 1)];
        final int[] result = {xl, xr};

        // replacing the processed values into the text block
        block[0] = (char) (xl >>> 16);
        block[1] = (char) xl;

        block[2] = (char) (xr >>> 16);
        block[3] = (char) xr;

        // restore the original subkey order
        reverse(key);
        return result;
    }

    private static void reverse(final int[] p) {
        for (int i = 0; i < p.length / 2; i++) {
            final int temp = p[i];
            p[i] = p[p.length - i - 1];
            p[p.length - i - 1] = temp;
        }
    }

    private static int roundFunction(final int xx) {
        final CipherTables tables = CipherTables.INSTANCE;
        return ((tables.sBoxes[(0)][((xx >>> (24)) & 0xff)] + tables.sBoxes[(1)][((xx >>> (16)) & 0xff)])
                ^ tables.sBoxes[(2)][((xx >>> (8)) & 0xff)])
                + tables.sBoxes[(3)][((xx) & 0xff)];
    }
}
