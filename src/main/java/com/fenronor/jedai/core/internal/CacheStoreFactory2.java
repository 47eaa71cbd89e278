package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheStoreFactory2 implements Factory<LocationDatabaseListener> {
    private final Provider<Context> contextProvider;
    private final Provider<ServiceConfig> storeProvider;
    private final Provider<SensorLocationRegistry2> configProvider;
    private final Provider<DeviceInfoProvider> clockProvider;
    private final Provider<TimeSource> networkProvider;

    private CacheStoreFactory2(Provider<Context> contextProvider, Provider<ServiceConfig> storeProvider, Provider<SensorLocationRegistry2> configProvider, Provider<DeviceInfoProvider> clockProvider, Provider<TimeSource> networkProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public final LocationDatabaseListener get() {
        return new LocationDatabaseListener(this.contextProvider.get(), this.storeProvider.get(), this.configProvider.get(), this.clockProvider.get(), this.networkProvider.get());
    }

    public static CacheStoreFactory2 create(Provider<Context> contextProvider, Provider<ServiceConfig> storeProvider, Provider<SensorLocationRegistry2> configProvider, Provider<DeviceInfoProvider> clockProvider, Provider<TimeSource> networkProvider) {
        return new CacheStoreFactory2(contextProvider, storeProvider, configProvider, clockProvider, networkProvider);
    }
}
