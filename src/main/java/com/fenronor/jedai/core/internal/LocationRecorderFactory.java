package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRecorderFactory implements Factory<LocationRecorder> {
    private final Provider<Context> contextProvider;
    private final Provider<ServiceConfig> storeProvider;
    private final Provider<ListenerRegistrar> configProvider;
    private final Provider<DeviceIdProvider> deviceInfoProvider;
    private final Provider<Clock> clockProvider;

    private LocationRecorderFactory(Provider<Context> contextProvider, Provider<ServiceConfig> storeProvider, Provider<ListenerRegistrar> configProvider, Provider<DeviceIdProvider> deviceInfoProvider, Provider<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final LocationRecorder get() {
        return new LocationRecorder(this.contextProvider.get(), this.storeProvider.get(), this.configProvider.get(), this.deviceInfoProvider.get(), this.clockProvider.get());
    }

    public static LocationRecorderFactory create(Provider<Context> contextProvider, Provider<ServiceConfig> storeProvider, Provider<ListenerRegistrar> configProvider, Provider<DeviceIdProvider> deviceInfoProvider, Provider<Clock> clockProvider) {
        return new LocationRecorderFactory(contextProvider, storeProvider, configProvider, deviceInfoProvider, clockProvider);
    }
}
