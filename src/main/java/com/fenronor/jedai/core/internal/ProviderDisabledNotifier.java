/*
 * Runnable that, when run, reports to the stored LocationListener that the named provider was
 * disabled, letting the caller post that callback to a chosen thread.
 */
package com.fenronor.jedai.core.internal;

import android.location.LocationListener;

final class ProviderDisabledNotifier implements Runnable {
    private LocationForwarder dispatcher;
    private LocationListener listener;
    private String provider;

    ProviderDisabledNotifier(LocationForwarder dispatcher, LocationListener locationListener, String str) {
        this.dispatcher = dispatcher;
        this.listener = locationListener;
        this.provider = str;
    }

    @Override
    public final void run() {
        this.listener.onProviderDisabled(this.provider);
    }
}
