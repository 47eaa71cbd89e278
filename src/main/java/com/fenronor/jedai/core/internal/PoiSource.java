/*
 * Defines a source of ReportJson reports that can be polled with getLocation, observed through
 * Listener, checked with isRunning and stopped.
 */
package com.fenronor.jedai.core.internal;

import android.support.annotation.NonNull;

public interface PoiSource {
    interface Listener {
        public void onLocation(ReportJson report);
    }

    boolean isRunning();

    @NonNull
    ReportJson getLocation();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void stop();
}
