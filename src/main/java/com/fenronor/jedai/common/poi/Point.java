/*
 * Immutable, serializable latitude/longitude pair in degrees. The constructor stores both values
 * as given, with no range check or wrapping, and the getters return them unchanged.
 */
package com.fenronor.jedai.common.poi;

import java.io.Serializable;

/**
 * A geographic point in degrees.
 */
public class Point implements Serializable {
    private final double mLatitude;
    private final double mLongitude;

    public Point(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
