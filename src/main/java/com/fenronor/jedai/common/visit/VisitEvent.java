package com.fenronor.jedai.common.visit;

import com.fenronor.jedai.common.JedAIEvent;
import com.fenronor.jedai.common.poi.Poi;
import com.fenronor.jedai.common.poi.Point;

/***********************************************************
 * Entry = 0x1
 * Exit = 0x2
 ***********************************************************/

public class VisitEvent extends JedAIEvent {

    private Poi mPoiModel;

    /**
     * The entry flag becomes event type 1 for entry and 2 for exit, as in the header table.
     */
    public VisitEvent(long time, Point point, Poi poi, boolean entry) {
        /**
         * Only two types of events will be returned - enter or exit boundary
         */
        super(time, point, (entry ? 1L : 2L));

        mPoiModel = poi;
    }

    public Poi getPoi() {
        return mPoiModel;
    }
}
