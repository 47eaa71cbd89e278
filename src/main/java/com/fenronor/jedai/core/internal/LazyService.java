package com.fenronor.jedai.core.internal;

import android.location.Location;

import com.fenronor.jedai.core.poi.PoiModel;

import java.util.List;

/**
 * The POI engine (PoiTracker): POI lookups around the passive fixes and the POI the user is at.
 */
public interface LazyService {
    void start();

    void stop();

    // Wipes the cached POIs and the current POI.
    void clear();

    // Looks the POIs up again around the last fix; false when there is no fix yet.
    boolean refresh();

    PoiModel findNearestPoi(Location location);

    List<PoiModel> getPois();

    void addListener(PoiTracker.PoiListener listener);

    void removeListener(PoiTracker.PoiListener listener);
}
