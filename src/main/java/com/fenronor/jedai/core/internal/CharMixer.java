/*
 * Mixes chars of `v` and `k` in place, choosing indices from `key` modulo 4; both arrays need at
 * least four elements.
 */
package com.fenronor.jedai.core.internal;

public final class CharMixer {

    public static void mix(char[] v, char[] k, int key) {
        char v0temp;
        final int delta = 0x7FCE;
        int v1 = (key + 3) % 4;
        int v2 = (key + 2) % 4;
        int v3 = key % 4;
        v0temp = (char) ((v[v3] * delta + k[v2]) % (65536 - 1));
        // Reads `v[v1]` before the next line overwrites it.
        k[v1] = (char) ((v[v1] * delta + k[v2]) / (65536 - 1));
        v[v1] = v0temp;
    }
}
