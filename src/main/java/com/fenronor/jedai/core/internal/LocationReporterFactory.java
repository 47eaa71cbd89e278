/*
 * Dagger factory that builds a new LocationSensor on each get call from the SensorRegistry and
 * Handler its two providers supply. Instances come only from create, since the constructor is
 * private.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationReporterFactory implements Factory<LocationSensor> {
    private final Provider<SensorRegistry> sourceProvider;
    private final Provider<Handler> handlerProvider;

    private LocationReporterFactory(
            Provider<SensorRegistry> provider,
            Provider<Handler> provider2) {
        sourceProvider = provider;
        handlerProvider = provider2;
    }

    public static LocationReporterFactory create(
            Provider<SensorRegistry> provider,
            Provider<Handler> provider2) {
        return new LocationReporterFactory(provider, provider2);
    }

    @Override
    public final LocationSensor get() {
        // Both providers are asked again on every call, so whether parts are shared depends on how
        // they were bound.
        return new LocationSensor(sourceProvider.get(), handlerProvider.get());
    }
}
