/*
 * Dagger factory that builds a VisitUploader from six injected providers. Instances come only
 * through create. Each get call asks every provider for one value and constructs a new
 * VisitUploader, so nothing is cached between calls.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextBoundFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<DeviceIdProvider> deviceInfoProvider;
    private final Provider<Processor> networkProvider;
    private final Provider<LocationStrings> stringsProvider;
    private final Provider<DeviceInfoJsonWriter> statsWriterProvider;
    private final Provider<Clock> clockProvider;

    private ContextBoundFactory(Provider<Context> contextProvider, Provider<DeviceIdProvider> deviceInfoProvider, Provider<Processor> networkProvider,
                                Provider<LocationStrings> stringsProvider, Provider<DeviceInfoJsonWriter> statsWriterProvider, Provider<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.networkProvider = networkProvider;
        this.stringsProvider = stringsProvider;
        this.statsWriterProvider = statsWriterProvider;
        this.clockProvider = clockProvider;
    }

    public static ContextBoundFactory create(Provider<Context> contextProvider, Provider<DeviceIdProvider> deviceInfoProvider, Provider<Processor> networkProvider,
                                             Provider<LocationStrings> stringsProvider, Provider<DeviceInfoJsonWriter> statsWriterProvider, Provider<Clock> clockProvider) {
        return new ContextBoundFactory(contextProvider, deviceInfoProvider, networkProvider, stringsProvider, statsWriterProvider, clockProvider);
    }

    @Override
    public final Object get() {
        // Arguments are passed by position, so their order must match the VisitUploader
        // constructor; reordering them would hand a dependency to the wrong slot, or fail to
        // compile where the types differ.
        return new VisitUploader(contextProvider.get(), deviceInfoProvider.get(), networkProvider.get(), stringsProvider.get(), statsWriterProvider.get(), clockProvider.get());
    }
}
