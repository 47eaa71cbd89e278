package com.fenronor.jedai.core.internal;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.fenronor.jedai.core.sensors.SensorType;

final class LocationSourceForwarder implements LocationListener {
    private LocationDispatcher source;

    LocationSourceForwarder(LocationDispatcher locationDispatcher) {
        source = locationDispatcher;
    }

    @Override
    public final void onLocationChanged(final Location location) {
        LocationHolder holder = (LocationHolder) source.sensorRegistry.sensors.get(SensorType.LOCATION_HOLDER);
        holder.timeMillis = System.currentTimeMillis();
        holder.location = location;
        for (final LocationListener locationListener : source.listeners) {
            source.handler.post(new Runnable() {
                @Override
                public final void run() {
                    locationListener.onLocationChanged(location);
                }
            });
        }
    }

    @Override
    public final void onStatusChanged(final String str, final int i, final Bundle bundle) {
        for (final LocationListener locationListener : source.listeners) {
            source.handler.post(new Runnable() {
                @Override
                public final void run() {
                    locationListener.onStatusChanged(str, i, bundle);
                }
            });
        }
    }

    @Override
    public final void onProviderEnabled(final String str) {
        for (final LocationListener locationListener : source.listeners) {
            source.handler.post(new ProviderEnabledTask(this, locationListener, str));
        }
    }

    @Override
    public final void onProviderDisabled(final String str) {
        for (final LocationListener locationListener : source.listeners) {
            source.handler.post(new Runnable() {
                @Override
                public final void run() {
                    locationListener.onProviderDisabled(str);
                }
            });
        }
    }
}
