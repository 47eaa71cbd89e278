/*
 * Dagger factory that builds a new ManagerLocationSource on every get, pulling a value from each
 * of its five providers at that moment rather than when the factory is created.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class represents manager location source factory
 */
public final class ManagerLocationSourceFactory implements Factory {
    private final Provider<DeviceIdProvider> deviceInfoProvider;
    private final Provider<Handler> handlerProvider;

    @Override
    public final Object get() {
        // Argument order must match the ManagerLocationSource constructor: context, location
        // manager, dispatcher, device ID provider, handler.
        return new ManagerLocationSource(this.contextProvider.get(), this.locationManagerProvider.get(), this.trackerProvider.get(), this.deviceInfoProvider.get(), this.handlerProvider.get());
    }

    private final Provider<Context> contextProvider;
    private final Provider<LocationManager> locationManagerProvider;

    /**
     * Private, so instances come only from create; the providers are only stored here, not
     * invoked.
     */
    private ManagerLocationSourceFactory(Provider<Context> provider, Provider<LocationManager> provider2, Provider<LocationDispatcher> provider3, Provider<DeviceIdProvider> provider4, Provider<Handler> provider5) {
        this.contextProvider = provider;
        this.locationManagerProvider = provider2;
        this.trackerProvider = provider3;
        this.deviceInfoProvider = provider4;
        this.handlerProvider = provider5;
    }

    private final Provider<LocationDispatcher> trackerProvider;

    public static ManagerLocationSourceFactory create(Provider<Context> provider, Provider<LocationManager> provider2, Provider<LocationDispatcher> provider3, Provider<DeviceIdProvider> provider4, Provider<Handler> provider5) {
        return new ManagerLocationSourceFactory(provider, provider2, provider3, provider4, provider5);
    }
}
