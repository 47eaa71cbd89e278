/*
 * Holds a timestamp and an accuracy value, and decides whether a newly offered sample counts as a
 * change. accept compares the two fields against another ValueSample. toString and the exception
 * message build their text through the private decode helper.
 */
package com.fenronor.jedai.core.internal;

public final class ValueSample implements Acceptor {

    private static long cipherKey = 1499970965366681919L;

    public long timestamp;

    public float accuracy;

    public ValueSample(long timestamp, float accuracy) {
        this.timestamp = timestamp;
        this.accuracy = accuracy;
    }

    public ValueSample() {
        this.timestamp = 0;
        this.accuracy = 0.0f;
    }

    @Override
    public final boolean accept(Acceptor newSample) {
        // Any argument that is not a ValueSample, null included since instanceof is false for
        // null, throws instead of returning.
        if (!(newSample instanceof ValueSample)) throw new IllegalStateException(decode(0, "", '\u01fb', "", "").intern());
        ValueSample newValueSample = (ValueSample) newSample;
        // A sample is rejected only when the timestamps match exactly and the accuracies differ by
        // less than 0.0001. For example, (100, 5.0) against (100, 5.00005) gives false, while
        // (101, 5.0) gives true.
        if (timestamp == newValueSample.timestamp && Math.abs(newValueSample.accuracy - accuracy) < 0.0001) return false;
        return true;
    }

    @Override
    public final String toString() {
        return decode(-1515977012, "", '\u7d83', "", "").intern() +
                timestamp +
                decode(-635685179, "", '\u50f8', "", "").intern() +
                accuracy +
                decode(828769091, "", '\ud673', "", "").intern();
    }

    // Decodes a hidden string constant.
    private static String decode(int shift, String state, char mask, String key, String data) {
        char[] encoded = data.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] stateChars = state.toCharArray();
        char[] keyBlock = keyChars.clone();
        char[] counter = stateChars.clone();
        // The mask is folded into the first key char and shift is added to the counter's third
        // char before the loop, and CharMixer.mix then updates both arrays at every index.
        keyBlock[0] = (char) (mask ^ keyBlock[0]);
        counter[2] += (char) shift;
        int length = encoded.length;
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            CharMixer.mix(keyBlock, counter, index);
            // The key slot cycles 3, 0, 1, 2 as index goes 0, 1, 2, 3. The long cipherKey widens
            // the XOR, and only its low 16 bits survive the char cast.
            decoded[index] = (char) (encoded[index] ^ keyBlock[(index + 3) % 4] ^ cipherKey);
        }
        return new String(decoded);
    }
}
