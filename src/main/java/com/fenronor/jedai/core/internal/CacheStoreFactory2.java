package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheStoreFactory2 implements Factory<DatabaseHelper2> {
    private final Provider<Context> contextProvider;
    private final Provider<ServiceConfig> storeProvider;
    private final Provider<LocationProvider2> configProvider;
    private final Provider<DeviceIdProvider> deviceInfoProvider;
    private final Provider<Clock> clockProvider;

    private CacheStoreFactory2(Provider<Context> contextProvider, Provider<ServiceConfig> storeProvider, Provider<LocationProvider2> configProvider, Provider<DeviceIdProvider> deviceInfoProvider, Provider<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final DatabaseHelper2 get() {
        return new DatabaseHelper2(this.contextProvider.get(), this.storeProvider.get(), this.configProvider.get(), this.deviceInfoProvider.get(), this.clockProvider.get());
    }

    public static CacheStoreFactory2 create(Provider<Context> contextProvider, Provider<ServiceConfig> storeProvider, Provider<LocationProvider2> configProvider, Provider<DeviceIdProvider> deviceInfoProvider, Provider<Clock> clockProvider) {
        return new CacheStoreFactory2(contextProvider, storeProvider, configProvider, deviceInfoProvider, clockProvider);
    }
}
