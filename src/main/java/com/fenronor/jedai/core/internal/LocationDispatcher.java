/*
 * Singleton UsageTracker for LocationListeners whose getListener() returns the same
 * LocationSourceForwarder, bound to this dispatcher, on every call. The class logger comes from
 * the shared LoggerFactory.
 */
package com.fenronor.jedai.core.internal;

import android.location.LocationListener;
import android.os.Handler;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class LocationDispatcher extends UsageTracker<LocationListener> {

    static final AppLogger logger;

    private final LocationListener locationListener = new LocationSourceForwarder(this);

    static {
        String name = LocationDispatcher.class.getName();
        // Creates the shared LoggerFactory on first use, so the lookup below has an instance to
        // call.
        if (LoggerFactory.instance == null) {
            LoggerFactory.instance = new LoggerFactory();
        }
        logger = LoggerFactory.instance.getOrCreate(name);
    }

    public LocationDispatcher(final SensorRegistry callback, @Named("main") final Handler handler) {
        super(callback, handler);
    }

    @Override
    public final LocationListener getListener() {
        return locationListener;
    }

}
