/*
 * Singleton that receives location callbacks and relays each one to every registered
 * LocationListener by posting a runnable to the main Handler. Before any listener is queued, a new
 * fix is stored with its arrival time in the LOCATION_HOLDER entry of the shared SensorRegistry.
 * Status changes and provider enable or disable events are only relayed, not stored.
 */
package com.fenronor.jedai.core.internal;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;

import com.fenronor.jedai.core.sensors.SensorType;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public final class LocationForwarder
	extends UsageTracker<LocationListener>
	implements LocationListener
{
	@Inject
	public LocationForwarder(SensorRegistry registry, @Named("main") Handler handler) {
		super(registry, handler);
	}

	/**
	 * Returns this instance as the underlying {@link LocationListener}.
	 */
	@Override
	public final LocationListener getListener() {
		return this;
	}

	@Override
	public final void onLocationChanged(final Location location) {
		LocationHolder holder = (LocationHolder) sensorRegistry.sensors.get(SensorType.LOCATION_HOLDER);
		// The timestamp comes from the system clock when the fix arrives, not from the Location
		// itself.
		holder.timeMillis = System.currentTimeMillis();
		holder.location = location;
		for (LocationListener listener : listeners) {
			// Every listener receives the same Location object.
			handler.post(new LocationDelivery(this, listener, location));
		}
	}

	@Override
	public final void onStatusChanged(final String providerName, final int status, final Bundle extras) {
		for (final LocationListener listener : listeners) {
			handler.post(new StatusChangedRunnable(this, listener, providerName, status, extras));
		}
	}

	@Override
	public final void onProviderEnabled(final String providerName) {
		for (final LocationListener listener : listeners) {
			handler.post(new ProviderEnabledNotifier(this, listener, providerName));
		}
	}

	@Override
	public final void onProviderDisabled(final String providerName) {
		for (final LocationListener listener : listeners) {
			handler.post(new ProviderDisabledNotifier(this, listener, providerName));
		}
	}
}
