package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;

import javax.inject.Inject;

public final class NetworkLocationProvider extends LocationProviderBase {
    private static int state = 1;
    private static int counter;
    private static char[] keyChars = new char[]{};

    // Decodes a slice of keyChars described by iArr (start, length, subtrahend, rotation) with the bits in str
    private static String decodeString(int[] iArr, String str) {
        try {
            byte[] bytes = str.getBytes("");
            int start = iArr[0];
            int length = iArr[1];
            int subtrahend = iArr[2];
            int rotation = iArr[3];
            char[] cArr = keyChars;
            char[] cArr2 = new char[length];
            System.arraycopy(cArr, start, cArr2, 0, length);
            if (bytes != null) {
                int counterPlus101 = counter + 101;
                state = counterPlus101 % 128;
                char[] toCharArray;
                int i;
                if (counterPlus101 % 2 == 0) {
                    toCharArray = new char[length];
                    i = 1;
                } else {
                    toCharArray = new char[length];
                    i = 0;
                }
                char c = '\u0000';
                for (; i < length; i++) {
                    counter = (state + 63) % 128;
                    if (bytes[i] == 1) {
                        toCharArray[i] = (char) ((cArr2[i] << 1) + 1 - c);
                    } else {
                        toCharArray[i] = (char) ((cArr2[i] << 1) - c);
                    }
                    c = toCharArray[i];
                }
                cArr2 = toCharArray;
            }
            if (rotation > 0) {
                int counterPlus25 = counter + 25;
                state = counterPlus25 % 128;
                if (counterPlus25 % 2 == 0) {
                    char[] copy = new char[length];
                    System.arraycopy(cArr2, 1, copy, 0, length);
                    System.arraycopy(copy, 0, cArr2, length / rotation, rotation);
                    System.arraycopy(copy, rotation, cArr2, 1, length >>> rotation);
                } else {
                    char[] copy = new char[length];
                    System.arraycopy(cArr2, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, cArr2, rest, rotation);
                    System.arraycopy(copy, rotation, cArr2, 0, rest);
                }
                state = (counter + 23) % 128;
            }
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = cArr2[length - i - 1];
            }
            if (subtrahend > 0) {
                for (int i = 0; i < length; i++) {
                    state = (counter + 41) % 128;
                    reversed[i] -= iArr[2];
                }
            }
            return new String(reversed);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Inject
    public NetworkLocationProvider(Context context, LocationManager locationManager, LocationDispatcher tracker, EventBus ticker, DeviceIdProvider deviceIdProvider) {
        super(context, locationManager, tracker, decodeString(new int[]{}, "").intern(), ticker, deviceIdProvider);
    }

    @Override
    public final String getProviderName() {
        int counterPlus53 = counter + 53;
        state = counterPlus53 % 128;
        String name;
        if (counterPlus53 % 2 != 0) {
            name = decodeString(new int[]{}, "").intern();
        } else {
            name = decodeString(new int[]{}, "").intern();
            int zero = 52 / 0;
        }
        state = (counter + 101) % 128;
        return name;
    }
}
