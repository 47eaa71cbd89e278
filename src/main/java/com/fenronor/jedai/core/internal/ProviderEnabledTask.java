package com.fenronor.jedai.core.internal;

import android.location.LocationListener;

final class ProviderEnabledTask implements Runnable {
    private LocationForwarder forwarder;
    private LocationListener listener;
    private String provider;

    ProviderEnabledTask(LocationForwarder forwarder2, LocationListener locationListener, String str) {
        forwarder = forwarder2;
        listener = locationListener;
        provider = str;
    }

    @Override
    public final void run() {
        listener.onProviderEnabled(provider);
    }
}
