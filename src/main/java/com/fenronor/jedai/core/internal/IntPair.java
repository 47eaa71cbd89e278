package com.fenronor.jedai.core.internal;

public final class IntPair implements Acceptor {
    private static int flowIndex;
    private static int flowState = 1;
    private static char decodeKey = '\u5acd';
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    // Returns false only when both values match the other pair's.
    @Override
    public final boolean accept(Acceptor acceptor) {
        if (!(acceptor instanceof IntPair)) {
            throw new IllegalStateException(decode("\u0000\u0000\u0000\u0000", "", "").intern());
        }
        IntPair intPair = (IntPair) acceptor;
        if (intPair.first == this.first) {
            int i = flowIndex + 21;
            flowState = i % 128;
            if (i % 2 == 0) {
                int check = 58 / 0;
                if (intPair.second == this.second) {
                    return false;
                }
            } else if (intPair.second == this.second) {
                return false;
            }
        }
        int i2 = flowIndex + 13;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            ((IntPair) null).baseHashCode();
        }
        return true;
    }

    // Decodes an encoded string constant.
    private static String decode(String key, String seed, String data) {
        int i = flowIndex + 65;
        flowState = i % 128;
        char[] dataChars = data.toCharArray();
        char[] seedChars = seed.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] state = seedChars.clone();
        char[] mixKey = keyChars.clone();
        int index = 0;
        state[0] ^= 0xe701;
        mixKey[2] += 27928;
        int length = dataChars.length;
        char[] result = new char[length];
        int i2 = flowState + 89;
        flowIndex = i2 % 128;
        while (index < length) {
            int i3 = flowIndex + 87;
            flowState = i3 % 128;
            if (i3 % 2 != 0) {
                CharMixer.mix(state, mixKey, index);
                result[index] = (char) (int) ((long) (dataChars[index] ^ state[(index + 3) % 4]) ^ decodeKey);
                index++;
                continue;
            }
            CharMixer.mix(state, mixKey, index);
            result[index] = (char) (int) ((long) (dataChars[index] & state[(index >> 5) / 5]) % decodeKey);
            index += 11;
        }
        return new String(result);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
