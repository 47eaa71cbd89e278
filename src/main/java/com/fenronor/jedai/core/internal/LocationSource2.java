package com.fenronor.jedai.core.internal;

import android.location.LocationListener;
import android.os.Handler;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class LocationSource2 extends UsageTracker<LocationListener> {

    static final AppLogger logger;

    private final LocationListener locationListener = new LocationForwarder(this);

    static {
        String name = LocationSource2.class.getName();
        if (LogRegistry.instance == null) {
            LogRegistry.instance = new LogRegistry();
        }
        logger = LogRegistry.instance.getLogger(name);
    }

    public LocationSource2(final SensorRegistry callback, @Named("main") final Handler handler) {
        super(callback, handler);
    }

    @Override
    public final Object getListener() {
        return locationListener;
    }

}
