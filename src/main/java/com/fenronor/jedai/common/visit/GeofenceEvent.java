package com.fenronor.jedai.common.visit;

import com.fenronor.jedai.common.JedAIEvent;
import com.fenronor.jedai.common.poi.Poi;
import com.fenronor.jedai.common.poi.Point;

/**
 * Entering (event type 4) or leaving (8) the polygon of a POI.
 */
public class GeofenceEvent extends JedAIEvent {
    private final Poi mPoi;

    public GeofenceEvent(long time, Point point, Poi poi, boolean enter) {
        super(time, point, enter ? 4L : 8L);
        mPoi = poi;
    }

    public Poi getPoi() {
        return mPoi;
    }
}
