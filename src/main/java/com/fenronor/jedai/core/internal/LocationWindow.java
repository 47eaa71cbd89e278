/*
 * Counts failures for a PoiStore and applies an exponential backoff after each one. recordFailure
 * stamps the current time and increments the count. isBackingOff compares the time since the last
 * failure with 15 × 2^min(count, 6) milliseconds. The class also holds a minimum move distance
 * derived from a radius.
 */
package com.fenronor.jedai.core.internal;

public final class LocationWindow {

    private static final double BACKOFF_BASE = 15.0;
    private static final int BACKOFF_MAX_EXPONENT = 6;
    private static final double FRACTION = 0.85;

    private static int stateIndex = 1;
    private static int stateIndex2;

    final double minMoveDistance;

    PoiStore store;

    int failureCount = 0;

    private long lastFailureTime = 0L;

    public LocationWindow(PoiStore record, double radiusKm) {
        // Converts the radius in km to metres and scales it by 0.85. For example, radiusKm 2 gives
        // 2 × 1000 × 0.85 = 1700.
        minMoveDistance = radiusKm * 1000.0 * FRACTION;
        store = record;
    }

    public final boolean isBackingOff() {
        int next = stateIndex + 55;
        stateIndex2 = next % 128;
        int parity = next % 2;
        if (failureCount != 0) {
            int check = stateIndex + 73;
            stateIndex2 = check % 128;
            int checkParity = check % 2;
            final int safeCount = Math.min(failureCount, BACKOFF_MAX_EXPONENT);
            // For example, a count of 3 gives 2^3 × 15 = 120 ms. Counts of 6 and above cap at 960
            // ms, matching the millisecond clock used on the next line.
            final long backoff = (long) (Math.pow(2.0, safeCount) * BACKOFF_BASE);

            final long elapsed = System.currentTimeMillis() - lastFailureTime;
            if (elapsed < backoff) {
                int result = stateIndex + 73;
                stateIndex2 = result % 128;
                return result % 2 == 0;
            }
        }
        return false;
    }

    public final void recordFailure() {
        int next = stateIndex + 1;
        stateIndex2 = next % 128;
        int parity = next % 2;
        lastFailureTime = System.currentTimeMillis();
        failureCount++;
        Object[] objArray = new Object[]{store.prefsName, failureCount};
        int check = stateIndex2 + 39;
        stateIndex = check % 128;
        if (check % 2 == 0) {
            int crash = 28 / 0;
        }
    }
}
