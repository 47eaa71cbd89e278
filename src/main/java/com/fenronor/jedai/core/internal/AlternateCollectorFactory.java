/*
 * Dagger factory that builds a SensorListenerRegistry from a LocationManagerSource, a
 * LocationSensor and a MinBoundsMerger, each taken from its own Provider. create only stores the
 * providers, and nothing is resolved until get. Every get call asks all three providers again and
 * returns a new registry.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlternateCollectorFactory implements Factory {
    private final Provider<LocationManagerSource> firstProvider;
    private final Provider<LocationSensor> secondProvider;
    private final Provider<MinBoundsMerger> thirdProvider;

    private AlternateCollectorFactory(Provider<LocationManagerSource> firstProvider, Provider<LocationSensor> secondProvider, Provider<MinBoundsMerger> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static AlternateCollectorFactory create(Provider<LocationManagerSource> firstProvider, Provider<LocationSensor> secondProvider, Provider<MinBoundsMerger> thirdProvider) {
        return new AlternateCollectorFactory(firstProvider, secondProvider, thirdProvider);
    }

    @Override
    public final Object get() {
        // Arguments are fetched in constructor order: source, sensor, then merger.
        return new SensorListenerRegistry(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
