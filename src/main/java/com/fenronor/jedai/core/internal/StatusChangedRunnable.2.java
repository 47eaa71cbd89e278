package com.fenronor.jedai.core.internal;

import android.location.LocationListener;
import android.os.Bundle;

final class StatusChangedRunnable implements Runnable {
    private LocationUpdateDispatcher service;
    private int status;
    private Bundle extras;
    private String provider;
    private LocationListener listener;

    StatusChangedRunnable(LocationUpdateDispatcher service, LocationListener listener, String provider, int status, Bundle extras) {
        this.service = service;
        this.listener = listener;
        this.provider = provider;
        this.status = status;
        this.extras = extras;
    }

    @Override
    public final void run() {
        listener.onStatusChanged(provider, status, extras);
    }
}
