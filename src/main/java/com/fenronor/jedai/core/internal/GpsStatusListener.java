/*
 * Singleton that registers itself as the GPS status listener and fans out each event to every
 * listener held by UsageTracker. It posts one dispatch per listener to the main Handler.
 */
package com.fenronor.jedai.core.internal;

import android.location.GpsStatus;
import android.os.Handler;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public final class GpsStatusListener extends UsageTracker<GpsStatus.Listener> implements GpsStatus.Listener {

    public final GpsStatus.Listener listener = this;

    @Inject
    public GpsStatusListener(final SensorRegistry callback, @Named("main") final Handler handler) {
        super(callback, handler);
    }

    @Override
    public final GpsStatus.Listener getListener() {
        return listener;
    }

    @Override
    public final void onGpsStatusChanged(final int event) {
        for (final GpsStatus.Listener listener : listeners) {
            // Posting instead of calling directly runs each listener on the handler's thread,
            // after this method returns.
            handler.post(new GpsStatusDispatch(this, listener, event));
        }
    }

}
