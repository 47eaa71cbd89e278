/*
 * Dagger module with one singleton binding that builds LocationServiceImpl from the clock, event
 * bus, listener registrar, recorder, settings and lazy service, exposed as LocationService.
 */
package com.fenronor.jedai.core.internal;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public final class SensorHubModule {
    @Provides
    @Singleton
    public final LocationService provideLocationService(Clock clock, EventBus eventBus, ListenerRegistrar locationProvider,
            LocationRecorder recorder, AppSettings settings, LazyService lazyService) {
        return new LocationServiceImpl(clock, eventBus, locationProvider, recorder, settings, lazyService);
    }
}
