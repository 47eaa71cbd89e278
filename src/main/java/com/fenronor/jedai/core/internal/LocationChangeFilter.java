package com.fenronor.jedai.core.internal;

import android.location.Location;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells whether a fix has moved away from the last significant one by more than the accuracy of either,
 * so that the POI the user is at may have changed.
 */
@Singleton
public final class LocationChangeFilter {
    private Location last;

    @Inject
    public LocationChangeFilter() {
    }

    public boolean isSignificantMove(Location location) {
        if (last != null && location.distanceTo(last) <= Math.max(location.getAccuracy(), last.getAccuracy())) {
            return false;
        }
        last = location;
        return true;
    }
}
