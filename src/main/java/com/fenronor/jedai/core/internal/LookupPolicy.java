package com.fenronor.jedai.core.internal;

/**
 * POI lookup policy of a work mode: the search radius in km and the URL of the lookup.
 */
public abstract class LookupPolicy {
    final double radiusKm;
    final String url;

    protected LookupPolicy(double radiusKm, String url) {
        this.radiusKm = radiusKm;
        this.url = url;
    }
}
