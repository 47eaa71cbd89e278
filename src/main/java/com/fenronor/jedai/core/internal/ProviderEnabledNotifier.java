/*
 * Runnable that tells a listener the named location provider was enabled, by calling
 * onProviderEnabled with the stored name when it runs.
 */
package com.fenronor.jedai.core.internal;

import android.location.LocationListener;

final class ProviderEnabledNotifier implements Runnable {
    private LocationListener listener;
    private String providerName;

    ProviderEnabledNotifier(LocationForwarder outer, LocationListener li, String name) {
        this.manager = outer;
        this.listener = li;
        this.providerName = name;
    }

    private LocationForwarder manager;

    @Override
    public final void run() {
        this.listener.onProviderEnabled(this.providerName);
    }
}
