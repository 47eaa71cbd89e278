/*
 * Builds a HandlerLocationSource on each get() from a Context, the LocationManager, a
 * LocationSensor, a DeviceIdProvider and a Handler. The constructor is private, so instances come
 * from the static create, which only stores the providers. get() then pulls every dependency fresh
 * from its provider and returns a new source each time.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandlerLocationSourceFactory implements Factory<HandlerLocationSource> {
    private final Provider<Context> contextProvider;
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<LocationSensor> sensorSourceProvider;
    /**
     * Supplies the DeviceIdProvider that is handed to the source as its fourth argument.
     */
    private final Provider<DeviceIdProvider> deviceInfoProvider;
    private final Provider<Handler> handlerProvider;

    private HandlerLocationSourceFactory(
            Provider<Context> contextProvider,
            Provider<LocationManager> locationManagerProvider,
            Provider<LocationSensor> sensorSourceProvider,
            Provider<DeviceIdProvider> deviceInfoProvider,
            Provider<Handler> handlerProvider)
    {
        this.contextProvider = contextProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.sensorSourceProvider = sensorSourceProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.handlerProvider = handlerProvider;
    }

    public static HandlerLocationSourceFactory create(
            Provider<Context> contextProvider,
            Provider<LocationManager> locationManagerProvider,
            Provider<LocationSensor> sensorSourceProvider,
            Provider<DeviceIdProvider> deviceInfoProvider,
            Provider<Handler> handlerProvider)
    {
        // This only stores the providers; none of them is resolved until get() is called.
        return new HandlerLocationSourceFactory(
                contextProvider,
                locationManagerProvider,
                sensorSourceProvider,
                deviceInfoProvider,
                handlerProvider);
    }

    @Override
    public final HandlerLocationSource get() {
        // Context and LocationManager are read into locals first, before the sensor, device id and
        // handler providers. With Java's left-to-right argument evaluation, the fetch order
        // matches the constructor's parameter order either way.
        Context context = contextProvider.get();
        LocationManager locationManager = locationManagerProvider.get();

        return new HandlerLocationSource(
                context,
                locationManager,
                sensorSourceProvider.get(),
                deviceInfoProvider.get(),
                handlerProvider.get());
    }
}
