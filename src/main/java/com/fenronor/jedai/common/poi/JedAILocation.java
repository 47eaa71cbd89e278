/*
 * Immutable, serializable value that pairs a Point with an integer accuracy in meters and an
 * altitude. It stores exactly what the constructor receives and returns it unchanged.
 */
package com.fenronor.jedai.common.poi;

import java.io.Serializable;

/**
 * A point with its accuracy in meters and its altitude.
 */
public class JedAILocation implements Serializable {
    private final Point mPoint;
    private final int mAccuracy;
    private final double mAltitude;

    public JedAILocation(Point point, int accuracy, double altitude) {
        mPoint = point;
        mAccuracy = accuracy;
        mAltitude = altitude;
    }

    public Point getPoint() {
        return mPoint;
    }

    public int getAccuracy() {
        return mAccuracy;
    }

    public double getAltitude() {
        return mAltitude;
    }
}
