/*
 * Runs a Feistel-style transform on two 32-bit halves. Each round XORs the left half with a
 * subkey, mixes it through four byte-indexed S-box lookups and swaps the halves. After the loop
 * the last two subkeys are XORed in, and the halves are stored swapped.
 */
package com.fenronor.jedai.core.internal;

public final class XteaCipher {

    public static void process(final int v0, final int v1, final boolean decrypt, final int iterations, final int[] startKey, final int[][] sBoxes, final int[] encryptedText) {
        int xl = v0;
        int xr = v1;

        // subkeys are used in reverse sequence unless the flag is set
        if (!decrypt) {
            reverse(startKey);
        }

        int tempXl, tempXr;
        // startKey needs at least iterations entries, and its last two entries are also read after
        // the loop.
        for (int i = 0; i < iterations; i++) {
            tempXl = ((xl ^ startKey[i]));
            xl = xr ^ roundFunction(tempXl, sBoxes);
            xr = tempXl;
        }
        tempXl = xl;
        tempXr = xr;
        xl = tempXl ^ startKey[(startKey.length - 2)];
        xr = tempXr ^ startKey[(startKey.length - 1)];

        // restore the original subkey order
        if (!decrypt) {
            reverse(startKey);
        }

        // store the processed halves in the output array
        encryptedText[0] = xr;
        encryptedText[1] = xl;
    }

    private static void reverse(final int[] p) {
        for (int i = 0; i < p.length / 2; i++) {
            final int temp = p[i];
            p[i] = p[p.length - i - 1];
            p[p.length - i - 1] = temp;
        }
    }

    private static int roundFunction(final int xx, final int[][] sBox) {
        // The bytes of xx, from high to low, index sBox[0] through sBox[3], and the sums wrap
        // modulo 2^32.
        return ((sBox[(0)][((xx >>> (24)) & 0xff)] + sBox[(1)][((xx >>> (16)) & 0xff)])
                ^ sBox[(2)][((xx >>> (8)) & 0xff)])
                + sBox[(3)][((xx) & 0xff)];
    }
}
