/*
 * Keeps the most recent fix from each of two location providers on TransitionHandler, where onTick
 * passes both to the activity source. A fix whose provider matches the first decoded name is
 * stored as lastNetworkLocation and one matching the second as lastGpsLocation; other providers
 * and null fixes are ignored. Provider names are rebuilt by decodeString from a shift, a rotation
 * and an optional reversal.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class LocationUpdateListener implements LocationListener {
    private TransitionHandler activity;

    LocationUpdateListener(TransitionHandler activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null fixes are dropped so the stored locations never become null once set.
        if (location == null) {
            return;
        }

        // Each update replaces the previous fix for that provider; no history is kept.
        if (location.getProvider().equals(decodeString(3, 294, false, 3, "").intern())) {
            activity.lastNetworkLocation = location;
        } else if (location.getProvider().equals(decodeString(7, 295, true, 4, "").intern())) {

            activity.lastGpsLocation = location;
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {
        ;
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Each of the first keySize chars is shifted up by shiftKey and down by charOffset, the array
     * is rotated left by swapValue, then reversed if asked. With keySize 4 and swapValue 1, [a, b,
     * c, d] becomes [b, c, d, a], and reversal gives [a, d, c, b].
     */
    private static String decodeString(int keySize, int shiftKey, boolean reverse, int swapValue, String inputString) {
        char[] chars = inputString.toCharArray();
        char[] decoded = new char[keySize];
        for (int index = 0; index < keySize; index++) {
            // The input must hold at least keySize chars; the char arithmetic wraps at 16 bits.
            decoded[index] = (char) (chars[index] + shiftKey);
            decoded[index] -= charOffset;
        }

        if (swapValue > 0) {
            char[] tempBuffer = new char[keySize];
            System.arraycopy(decoded, 0, tempBuffer, 0, keySize);
            // The first swapValue chars move to the end and the rest slide to the front, a left
            // rotation.
            System.arraycopy(tempBuffer, 0, decoded, keySize - swapValue, swapValue);
            System.arraycopy(tempBuffer, swapValue, decoded, 0, keySize - swapValue);
        }

        if (reverse) {
            char[] reversed = new char[keySize];
            for (int a = 0; a < reversed.length; a++) {
                reversed[a] = decoded[reversed.length - a - 1];
            }
            return new String(reversed);
        }
        return new String(decoded);
    }

    private static int charOffset = 184;
}
