package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncWorkerFactory implements Factory {
    private final Provider<ResultFetcher> clientProvider;
    private final Provider<JobListener> settingsProvider;
    private final Provider<LocationSourceHub> storeProvider;
    private final Provider<MainThreadHandlerHolder> timerProvider;

    private SyncWorkerFactory(Provider<ResultFetcher> provider, Provider<JobListener> provider2, Provider<LocationSourceHub> provider3, Provider<MainThreadHandlerHolder> provider4) {
        this.clientProvider = provider;
        this.settingsProvider = provider2;
        this.storeProvider = provider3;
        this.timerProvider = provider4;
    }

    @Override
    public final Object get() {
        Provider<ResultFetcher> provider = this.clientProvider;
        Provider<JobListener> provider2 = this.settingsProvider;
        Provider<LocationSourceHub> provider3 = this.storeProvider;
        Provider<MainThreadHandlerHolder> provider4 = this.timerProvider;
        return new ConfigStore(provider.get(), provider2.get(), provider3.get(), provider4.get());
    }

    public static SyncWorkerFactory create(Provider<ResultFetcher> provider, Provider<JobListener> provider2, Provider<LocationSourceHub> provider3, Provider<MainThreadHandlerHolder> provider4) {
        return new SyncWorkerFactory(provider, provider2, provider3, provider4);
    }
}
