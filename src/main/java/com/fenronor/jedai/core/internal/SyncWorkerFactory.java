/*
 * Dagger factory that creates a new ConfigStore on every get() call. It builds it from a
 * ResultFetcher, a JobListener, a LocationSourceHub and a MainThreadHandlerHolder taken from their
 * providers at that moment. The constructor is private, so instances come only from create.
 * Scoping of the four dependency bindings decides which of them are shared between ConfigStore
 * instances and which are new each time.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncWorkerFactory implements Factory {
    private final Provider<ResultFetcher> fetcherProvider;
    private final Provider<JobListener> schedulerProvider;
    private final Provider<LocationSourceHub> sourceHubProvider;
    private final Provider<MainThreadHandlerHolder> handlerHolderProvider;

    private SyncWorkerFactory(Provider<ResultFetcher> fetcherProvider, Provider<JobListener> schedulerProvider, Provider<LocationSourceHub> sourceHubProvider, Provider<MainThreadHandlerHolder> handlerHolderProvider) {
        this.fetcherProvider = fetcherProvider;
        this.schedulerProvider = schedulerProvider;
        this.sourceHubProvider = sourceHubProvider;
        this.handlerHolderProvider = handlerHolderProvider;
    }

    @Override
    public final Object get() {
        // The providers are called in argument order on each get(). An unscoped dependency is
        // therefore built anew for every ConfigStore.
        return new ConfigStore(fetcherProvider.get(), schedulerProvider.get(), sourceHubProvider.get(), handlerHolderProvider.get());
    }

    public static SyncWorkerFactory create(Provider<ResultFetcher> fetcherProvider, Provider<JobListener> schedulerProvider, Provider<LocationSourceHub> sourceHubProvider, Provider<MainThreadHandlerHolder> handlerHolderProvider) {
        return new SyncWorkerFactory(fetcherProvider, schedulerProvider, sourceHubProvider, handlerHolderProvider);
    }
}
