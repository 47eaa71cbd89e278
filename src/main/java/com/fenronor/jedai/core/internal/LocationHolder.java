/*
 * Pairs a location fix with the timestamp field from TimedData.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;

public final class LocationHolder extends TimedData {
    public Location location;
}
