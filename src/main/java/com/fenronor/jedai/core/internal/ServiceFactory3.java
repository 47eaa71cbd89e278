package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory3 implements Factory {
    private final Provider<LocationController> configProvider;
    private final Provider<Context> contextProvider;
    private final Provider<InstallIdStore> storeProvider;
    private final Provider<DeviceIdProvider> clockProvider;

    private ServiceFactory3(Provider<LocationController> configProvider, Provider<Context> contextProvider, Provider<InstallIdStore> storeProvider, Provider<DeviceIdProvider> clockProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
    }

    public static ServiceFactory3 create(Provider<LocationController> configProvider, Provider<Context> contextProvider, Provider<InstallIdStore> storeProvider, Provider<DeviceIdProvider> clockProvider) {
        return new ServiceFactory3(configProvider, contextProvider, storeProvider, clockProvider);
    }

    @Override
    public final Object get() {
        return new CrashReporter((LocationController) this.configProvider.get(), (Context) this.contextProvider.get(), (InstallIdStore) this.storeProvider.get(), (DeviceIdProvider) this.clockProvider.get());
    }
}
