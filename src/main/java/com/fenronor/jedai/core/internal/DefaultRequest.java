/*
 * Passes type code 2 and a name rebuilt by decodeName on each construction to LookupPolicy; the
 * static counters decodeName changes are shared by all calls.
 */
package com.fenronor.jedai.core.internal;

public final class DefaultRequest extends LookupPolicy {
    private static int primaryCounter;
    private static int charBase = 401574174;
    private static int indexBase = 1763200377;
    private static int lengthBase = 42;
    private static int secondaryCounter = 1;
    private static byte[] data = {};

    protected DefaultRequest() {
        super(2, decodeName().intern());
    }

    // Rebuilds the name from the encoded data table
    private static String decodeName() {
        StringBuilder stringBuilder = new StringBuilder();
        // With lengthBase at 42 this is -1, which selects reading the length from the first table
        // entry plus lengthBase.
        int length = lengthBase - 43;
        boolean lengthFromData = length == -1;
        if (lengthFromData) {
            if (data != null) {
                length = (byte) (data[indexBase - 1763200377] + lengthBase);
            } else {
                length = (short) (((short[]) null)[indexBase - 1763200377] + lengthBase);
            }
        }
        if (length > 0) {
            // When the length came from the table this reduces to length - 1, the last index.
            int index = -1763200377 + length - 2 + indexBase + (lengthFromData ? 1 : 0);
            // The first char code is 401574174 - 401574070 = 104, and each later char is derived
            // from the one before.
            char current = (char) (charBase - 401574070);
            stringBuilder.append(current);
            for (int position = 1; position < length; position++) {
                if (data != null) {
                    // This branch never changes primaryCounter, so the first pass's parity holds
                    // for the whole loop. With primaryCounter at 0 the sum is 51, which is odd, so
                    // the index walks down by one.
                    int counter = primaryCounter + 51;
                    secondaryCounter = counter % 128;
                    int nextIndex;
                    int nextChar;
                    if (counter % 2 != 0) {
                        nextIndex = index - 1;
                        nextChar = current + ((byte) (data[index] + 13) ^ 0xffffffef);
                    } else {
                        nextIndex = index + 90;
                        nextChar = current * ((byte) (data[index] / 2) & 0x39);
                    }
                    current = (char) nextChar;
                    index = nextIndex;
                } else {
                    current += (short) (((short[]) null)[index] + 13) ^ 0xffffffef;
                    int counter = secondaryCounter + 75;
                    primaryCounter = counter % 128;
                    index--;
                }
                stringBuilder.append(current);
            }
        }
        String result = stringBuilder.toString();
        int counter = primaryCounter + 77;
        secondaryCounter = counter % 128;
        return result;
    }
}
