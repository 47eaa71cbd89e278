package com.fenronor.jedai.core.internal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * Source of one location provider that registers nothing with Android: while started, it hands the
 * provider's last known fix, when newer than the one handed before, to the tracker's listener on each tick
 * of the event bus.
 */
@SuppressLint("MissingPermission")
public abstract class LocationProviderBase extends BaseLocationSource implements EventBus.LocationCallback {
    private final Context context;
    private final LocationManager locationManager;
    private final UsageTracker<LocationListener> tracker;
    private final String providerName;
    private final EventBus ticker;
    private final DeviceIdProvider permissionChecker;
    private long lastFixTime;

    protected LocationProviderBase(Context context, LocationManager locationManager,
            UsageTracker<LocationListener> tracker, String providerName, EventBus ticker,
            DeviceIdProvider permissionChecker) {
        this.context = context;
        this.locationManager = locationManager;
        this.tracker = tracker;
        this.providerName = providerName;
        this.ticker = ticker;
        this.permissionChecker = permissionChecker;
    }

    @Override
    public boolean isEnabled() {
        return (permissionChecker.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || permissionChecker.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION))
                && locationManager.isProviderEnabled(providerName);
    }

    // Registration runs on the manager thread; the ticker's listeners are changed on the main one, where it ticks.
    @Override
    public boolean start(Acceptor request) {
        if (!super.start(request)) {
            return false;
        }
        tracker.handler.post(new Runnable() {
            @Override
            public void run() {
                ticker.addListener(LocationProviderBase.this);
            }
        });
        return true;
    }

    @Override
    public boolean stop() {
        if (!super.stop()) {
            return false;
        }
        tracker.handler.post(new Runnable() {
            @Override
            public void run() {
                ticker.removeListener(LocationProviderBase.this);
            }
        });
        return true;
    }

    @Override
    public void onTick() {
        Location location = locationManager.getLastKnownLocation(providerName);
        if (location != null && location.getTime() > lastFixTime) {
            lastFixTime = location.getTime();
            tracker.getListener().onLocationChanged(location);
        }
    }
}
