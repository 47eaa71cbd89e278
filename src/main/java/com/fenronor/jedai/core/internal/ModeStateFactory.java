package com.fenronor.jedai.core.internal;

import android.content.Context;

import com.fenronor.jedai.core.poi.WorkMode;

public final class ModeStateFactory {
    private static int stateIndex = 1;
    private static int stateIndex2;
    private static int[] keyData = {};

    public static ModeState create(final Context context, final WorkMode workMode) {
        final PoiStore cachedLocation = new PoiStore(context, workMode.name());
        LookupPolicy policy;
        switch (workMode) {
            case DEFAULT:
                policy = new DefaultRequest();
                break;
            case SECONDARY: {
                policy = new DefaultSettings();
                int next = stateIndex2 + 9;
                stateIndex = next % 128;
                if (next % 2 == 0) {}
                break;
            }
            default:
                throw new IllegalStateException(new StringBuilder()
                        .append(decodeString(new int[]{}).intern()).append(workMode).toString());
        }
        final LocationWindow locationWindow = new LocationWindow(cachedLocation, policy.radiusKm);
        final ModeState modeState = new ModeState(locationWindow, cachedLocation, policy, workMode);
        int after = stateIndex + 73;
        stateIndex2 = after % 128;
        int parity = after % 2;
        return modeState;
    }

    // Decodes a hidden string constant, two chars per int, four chars per block.
    private static String decodeString(final int[] array) {
        final char[] array2 = new char[4];
        final char[] array3 = new char[20];
        final int[] clone = keyData.clone();
        int next = stateIndex2 + 45;
        stateIndex = next % 128;
        if (next % 2 == 0) {}
        for (int i = 0; i < 10; i += 2) {
            int step = stateIndex2 + 3;
            stateIndex = step % 128;
            int parity = step % 2;
            array2[0] = (char) (array[i] >> 16);
            array2[1] = (char) array[i];
            int index = i + 1;
            array2[2] = (char) (array[index] >> 16);
            array2[3] = (char) array[index];
            BlockCipher.process(array2, clone, false);
            int offset = i << 1;
            array3[offset] = array2[0];
            array3[offset + 1] = array2[1];
            array3[offset + 2] = array2[2];
            array3[offset + 3] = array2[3];
        }
        return new String(array3, 0, 18);
    }
}
