/*
 * Runnable that carries one GPS status event to one listener, so the call can be posted to a
 * Handler and run later on that handler's thread.
 */
package com.fenronor.jedai.core.internal;

import android.location.GpsStatus;

final class GpsStatusDispatch implements Runnable {
    private GpsStatusListener owner;
    private GpsStatus.Listener listener;
    /**
     * Event code captured at construction, so the listener gets the value from that moment.
     */
    private int status;

    GpsStatusDispatch(GpsStatusListener gpsStatusListener, GpsStatus.Listener listener, int status) {
        this.owner = gpsStatusListener;
        this.listener = listener;
        this.status = status;
    }

    @Override
    public final void run() {
        this.listener.onGpsStatusChanged(this.status);
    }
}
