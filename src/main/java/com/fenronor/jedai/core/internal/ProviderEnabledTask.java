/*
 * Runnable that delivers a provider-enabled callback for a captured provider name to one
 * LocationListener when a Handler runs it.
 */
package com.fenronor.jedai.core.internal;

import android.location.LocationListener;

final class ProviderEnabledTask implements Runnable {
    /**
     * Stored beside the listener; run reads only the listener and the provider name.
     */
    private LocationSourceForwarder forwarder;
    private LocationListener listener;
    private String provider;

    ProviderEnabledTask(LocationSourceForwarder forwarder2, LocationListener locationListener, String str) {
        forwarder = forwarder2;
        listener = locationListener;
        provider = str;
    }

    @Override
    public final void run() {
        listener.onProviderEnabled(provider);
    }
}
