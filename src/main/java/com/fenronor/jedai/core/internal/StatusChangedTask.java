package com.fenronor.jedai.core.internal;

import android.location.LocationListener;
import android.os.Bundle;

final class StatusChangedTask implements Runnable {
    private LocationForwarder service;
    private int status;
    private Bundle extras;
    private String provider;
    private LocationListener listener;

    StatusChangedTask(LocationForwarder service, LocationListener listener, String provider, int status, Bundle extras) {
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
