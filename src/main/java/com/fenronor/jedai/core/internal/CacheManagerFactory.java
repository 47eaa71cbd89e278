/*
 * Builds RequestFactoryImpl instances for dependency injection by holding one Provider per
 * constructor argument and asking each of them for a value whenever get runs. Nothing is cached
 * here, so each get call yields a new RequestFactoryImpl and pulls fresh values from all seven
 * providers; any reuse depends on how those providers are scoped. The constructor is private, so
 * instances come only from the static create method.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheManagerFactory implements Factory<RequestFactoryImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<String> baseUrlProvider;
    private final Provider<SettingsStore> storeProvider;
    private final Provider<Clock> clockProvider;
    private final Provider<InstallIdStore> installIdStoreProvider;
    private final Provider<DeviceIdProvider> deviceInfoProvider;
    private final Provider<DeviceInfoJsonWriter> statsWriterProvider;

    /**
     * Stores the providers without calling them, so nothing is built until get runs.
     */
    private CacheManagerFactory(Provider<Context> contextProvider, Provider<String> baseUrlProvider, Provider<SettingsStore> storeProvider, Provider<Clock> clockProvider, Provider<InstallIdStore> installIdStoreProvider, Provider<DeviceIdProvider> deviceInfoProvider, Provider<DeviceInfoJsonWriter> statsWriterProvider) {
        this.contextProvider = contextProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
        this.installIdStoreProvider = installIdStoreProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.statsWriterProvider = statsWriterProvider;
    }

    @Override
    public final RequestFactoryImpl get() {
        // Each provider has a distinct type, so a swapped argument fails to compile rather than
        // passing the wrong value.
        return new RequestFactoryImpl(this.contextProvider.get(), this.baseUrlProvider.get(), this.storeProvider.get(), this.clockProvider.get(), this.installIdStoreProvider.get(), this.deviceInfoProvider.get(), this.statsWriterProvider.get());
    }

    public static CacheManagerFactory create(Provider<Context> contextProvider, Provider<String> baseUrlProvider, Provider<SettingsStore> storeProvider, Provider<Clock> clockProvider, Provider<InstallIdStore> installIdStoreProvider, Provider<DeviceIdProvider> deviceInfoProvider, Provider<DeviceInfoJsonWriter> statsWriterProvider) {
        return new CacheManagerFactory(contextProvider, baseUrlProvider, storeProvider, clockProvider, installIdStoreProvider, deviceInfoProvider, statsWriterProvider);
    }
}
