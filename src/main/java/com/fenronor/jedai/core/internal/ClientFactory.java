/*
 * Dagger factory that creates a new ResultFetcher on every get() call. It builds it from a
 * Processor and a LocationReportBuilder taken from their providers at that moment.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory implements Factory {
    private final Provider<Processor> clientProvider;
    private final Provider<LocationReportBuilder> configProvider;

    private ClientFactory(Provider<Processor> provider, Provider<LocationReportBuilder> provider2) {
        this.clientProvider = provider;
        this.configProvider = provider2;
    }

    @Override
    public final Object get() {
        // Whether the two arguments are shared between fetchers depends on how their own bindings
        // are scoped.
        return new ResultFetcher(this.clientProvider.get(), this.configProvider.get());
    }

    /**
     * The constructor is private, so instances come only from here.
     */
    public static ClientFactory create(Provider<Processor> provider, Provider<LocationReportBuilder> provider2) {
        return new ClientFactory(provider, provider2);
    }
}
