package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import javax.inject.Inject;
import javax.inject.Named;

public final class GpsLocationProvider extends LocationProviderSource {
    private static int state = 1;
    private static int counter;
    private static int key = 43;

    // Shifts seven characters by the offset and the key, then rotates them left by the given count
    private static String decodeString(int rotation, int offset, String str) {
        char[] toCharArray = str.toCharArray();
        char[] cArr = new char[7];
        int i = 0;
        while (i < 7) {
            int counterPlus21 = counter + 21;
            state = counterPlus21 % 128;
            if (counterPlus21 % 2 == 0) {
                cArr[i] = (char) (offset - toCharArray[i]);
                cArr[i] *= key;
                i += 19;
            } else {
                cArr[i] = (char) (toCharArray[i] + offset);
                cArr[i] -= key;
                i++;
            }
        }
        if (rotation > 0) {
            state = (counter + 55) % 128;
            char[] cArr2 = new char[7];
            System.arraycopy(cArr, 0, cArr2, 0, 7);
            int rest = 7 - rotation;
            System.arraycopy(cArr2, 0, cArr, rest, rotation);
            System.arraycopy(cArr2, rotation, cArr, 0, rest);
        }
        return new String(cArr);
    }

    @Inject
    public GpsLocationProvider(Context context, LocationManager locationManager, LocationForwarder forwarder, DeviceIdProvider deviceIdProvider, @Named(value = "manager") Handler handler) {
        super(context, locationManager, forwarder, decodeString(1, 152, "").intern(), deviceIdProvider, handler);
    }

    @Override
    public final String getProviderName() {
        state = (counter + 47) % 128;
        String intern = decodeString(4, 147, "").intern();
        int counterPlus51 = counter + 51;
        state = counterPlus51 % 128;
        if (counterPlus51 % 2 == 0) {
            Object nothing = null;
            nothing.hashCode();
        }
        return intern;
    }
}
