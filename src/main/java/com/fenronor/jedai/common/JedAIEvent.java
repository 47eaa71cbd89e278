package com.fenronor.jedai.common;

import com.fenronor.jedai.common.poi.Point;

/**
 * An event delivered to a JedAIEventListener. The event type is one of the bits selected with
 * EventConfig.Builder.onEventTypes: 1 visit start, 2 visit end, 4 geofence enter, 8 geofence exit,
 * 16 activity start, 32 activity stop.
 */
public class JedAIEvent {
    private final long mTime;
    private final Point mLocation;
    private final long mEventType;

    /**
     * @param location may be null when no fix is known
     */
    public JedAIEvent(long time, Point location, long eventType) {
        mTime = time;
        mLocation = location;
        mEventType = eventType;
    }

    /**
     * Time of the event in milliseconds since the epoch
     */
    public long getTime() {
        return mTime;
    }

    public Point getLocation() {
        return mLocation;
    }

    public long getEventType() {
        return mEventType;
    }
}
