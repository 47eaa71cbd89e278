/*
 * Dagger module that supplies LazyService as one PoiTracker per component. The six injected
 * collaborators are passed to its constructor in the same order.
 */
package com.fenronor.jedai.core.internal;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public final class ManagerModule {
    @Provides
    @Singleton
    public final LazyService providePoiTracker(PoiLocationManager poiLocationManager, PoiWeightCalculator poiWeightCalculator, LocationChangeFilter locationChangeFilter, PoiLocationCache poiLocationCache, ListenerRegistrar listenerRegistrar, Clock clock) {
        return new PoiTracker(poiLocationManager, poiWeightCalculator, locationChangeFilter, poiLocationCache, listenerRegistrar, clock);
    }
}
