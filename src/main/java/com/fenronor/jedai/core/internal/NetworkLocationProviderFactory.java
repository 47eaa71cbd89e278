package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkLocationProviderFactory implements Factory<NetworkLocationProvider> {
    private final Provider<Context> edaiContextProvider;
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<LocationDispatcher> trackerProvider;
    private final Provider<EventBus> tickerProvider;
    private final Provider<DeviceIdProvider> deviceIdProvider;

    private NetworkLocationProviderFactory(Provider<Context> provider, Provider<LocationManager> provider2, Provider<LocationDispatcher> provider3, Provider<EventBus> provider4, Provider<DeviceIdProvider> provider5) {
        this.edaiContextProvider = provider;
        this.locationManagerProvider = provider2;
        this.trackerProvider = provider3;
        this.tickerProvider = provider4;
        this.deviceIdProvider = provider5;
    }

    public static NetworkLocationProviderFactory create(Provider<Context> provider, Provider<LocationManager> provider2, Provider<LocationDispatcher> provider3, Provider<EventBus> provider4, Provider<DeviceIdProvider> provider5) {
        return new NetworkLocationProviderFactory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public final NetworkLocationProvider get() {
        return new NetworkLocationProvider(edaiContextProvider.get(), locationManagerProvider.get(), trackerProvider.get(), tickerProvider.get(), deviceIdProvider.get());
    }
}
