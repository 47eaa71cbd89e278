package com.fenronor.jedai.common.activity;

import com.fenronor.jedai.common.poi.Point;

/**
 * Start or stop of a ride (activity type IN_RIDE), with the detected transport type and its
 * confidence.
 */
public class ActivityInRideEvent extends ActivityEvent {
    private final int mTransportTypeConfidence;
    private final int mTransportType;

    public ActivityInRideEvent(long time, Point location, boolean isStart, int confidence,
                               int transportTypeConfidence, int transportType) {
        super(time, location, isStart, confidence, IN_RIDE);
        mTransportTypeConfidence = transportTypeConfidence;
        mTransportType = transportType;
    }

    public int getTransportTypeConfidence() {
        return mTransportTypeConfidence;
    }

    public int getTransportType() {
        return mTransportType;
    }
}
