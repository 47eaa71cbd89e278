/*
 * Runnable that hands one captured location fix to a listener through onLocationChanged when it
 * runs, so the callback can be queued and executed later.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;
import android.location.LocationListener;

final class LocationDelivery implements Runnable {

    private Location location;
    private LocationListener listener;
    private LocationForwarder selfListener;

    LocationDelivery(LocationForwarder outer, LocationListener li, Location loc) {
        this.selfListener = outer;
        this.listener = li;
        this.location = loc;
    }

    @Override
    public final void run() {
        // The location is passed exactly as it was given to the constructor.
        this.listener.onLocationChanged(location);
    }
}
