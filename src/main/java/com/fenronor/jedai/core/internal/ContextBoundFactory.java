package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextBoundFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<DeviceIdProvider> cryptoProvider;
    private final Provider<Processor> networkProvider;
    private final Provider<LocationStrings> clockProvider;
    private final Provider<StatsJsonWriter2> configProvider;
    private final Provider<Clock> storageProvider;

    private ContextBoundFactory(Provider<Context> contextProvider, Provider<DeviceIdProvider> cryptoProvider, Provider<Processor> networkProvider,
                                Provider<LocationStrings> clockProvider, Provider<StatsJsonWriter2> configProvider, Provider<Clock> storageProvider) {
        this.contextProvider = contextProvider;
        this.cryptoProvider = cryptoProvider;
        this.networkProvider = networkProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
    }

    public static ContextBoundFactory create(Provider<Context> contextProvider, Provider<DeviceIdProvider> cryptoProvider, Provider<Processor> networkProvider,
                                             Provider<LocationStrings> clockProvider, Provider<StatsJsonWriter2> configProvider, Provider<Clock> storageProvider) {
        return new ContextBoundFactory(contextProvider, cryptoProvider, networkProvider, clockProvider, configProvider, storageProvider);
    }

    @Override
    public final Object get() {
        return new VisitUploader(contextProvider.get(), cryptoProvider.get(), networkProvider.get(), clockProvider.get(), configProvider.get(), storageProvider.get());
    }
}
