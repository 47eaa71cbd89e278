package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheStoreFactory2 implements Factory<DatabaseHelper2> {
    private final Provider<Context> contextProvider;
    private final Provider<ServiceConfig> storeProvider;
    private final Provider<LocationProvider2> configProvider;
    private final Provider<DeviceIdProvider> clockProvider;
    private final Provider<Clock> networkProvider;

    private CacheStoreFactory2(Provider<Context> contextProvider, Provider<ServiceConfig> storeProvider, Provider<LocationProvider2> configProvider, Provider<DeviceIdProvider> clockProvider, Provider<Clock> networkProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public final DatabaseHelper2 get() {
        return new DatabaseHelper2(this.contextProvider.get(), this.storeProvider.get(), this.configProvider.get(), this.clockProvider.get(), this.networkProvider.get());
    }

    public static CacheStoreFactory2 create(Provider<Context> contextProvider, Provider<ServiceConfig> storeProvider, Provider<LocationProvider2> configProvider, Provider<DeviceIdProvider> clockProvider, Provider<Clock> networkProvider) {
        return new CacheStoreFactory2(contextProvider, storeProvider, configProvider, clockProvider, networkProvider);
    }
}
