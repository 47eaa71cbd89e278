package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheManagerFactory implements Factory<RequestFactoryImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<String> nameProvider;
    private final Provider<SettingsStore> storeProvider;
    private final Provider<Clock> networkProvider;
    private final Provider<InstallIdStore> configProvider;
    private final Provider<DeviceIdProvider> clockProvider;
    private final Provider<StatsJsonWriter2> loggerProvider;

    private CacheManagerFactory(Provider<Context> contextProvider, Provider<String> nameProvider, Provider<SettingsStore> storeProvider, Provider<Clock> networkProvider, Provider<InstallIdStore> configProvider, Provider<DeviceIdProvider> clockProvider, Provider<StatsJsonWriter2> loggerProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.storeProvider = storeProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final RequestFactoryImpl get() {
        return new RequestFactoryImpl(this.contextProvider.get(), this.nameProvider.get(), this.storeProvider.get(), this.networkProvider.get(), this.configProvider.get(), this.clockProvider.get(), this.loggerProvider.get());
    }

    public static CacheManagerFactory create(Provider<Context> contextProvider, Provider<String> nameProvider, Provider<SettingsStore> storeProvider, Provider<Clock> networkProvider, Provider<InstallIdStore> configProvider, Provider<DeviceIdProvider> clockProvider, Provider<StatsJsonWriter2> loggerProvider) {
        return new CacheManagerFactory(contextProvider, nameProvider, storeProvider, networkProvider, configProvider, clockProvider, loggerProvider);
    }
}
