/*
 * Char i goes to the next front slot, 0 to 3, when bit i of `v` is set. Otherwise it goes to the
 * next slot from 4 upward.
 */
package com.fenronor.jedai.core.internal;

public final class CharShuffle {

    public static char[] shuffle(long v, char[] input) {
        char[] result = new char[input.length];
        int left = 0;
        int right = 4;
        for (int i = 0; i < input.length; i ++){
            // With fewer than five chars `right` starts at or past the end, so every char fills
            // front slots in order.
            if (((v >>> i & 1) == 1 && left < 4) || right >= result.length) {
                result[left] = input[i];
                left++;
            } else {
                result[right] = input[i];
                right++;
            }
        }
        return result;
    }
}
