/*
 * Dagger factory that makes a new JobFactory on each get from the LocationController and PoiSource
 * providers. create wraps the two providers, because the constructor is private.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeFactory implements Factory<JobFactory> {
    private final Provider<LocationController> controllerProvider;
    private final Provider<PoiSource> poiSourceProvider;

    private CompositeFactory(Provider<LocationController> controllerProvider, Provider<PoiSource> poiSourceProvider) {
        this.controllerProvider = controllerProvider;
        this.poiSourceProvider = poiSourceProvider;
    }

    @Override
    public JobFactory get() {
        // Arguments are evaluated left to right, so the controller provider is called before the
        // POI source provider.
        return new JobFactory(controllerProvider.get(), poiSourceProvider.get());
    }

    public static CompositeFactory create(Provider<LocationController> controllerProvider, Provider<PoiSource> poiSourceProvider) {
        return new CompositeFactory(controllerProvider, poiSourceProvider);
    }
}
