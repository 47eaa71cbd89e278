/*
 * Exposes the injected ConfigStore as the graph's PoiSource, and @Singleton keeps one PoiSource
 * per component.
 */
package com.fenronor.jedai.core.internal;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public final class CacheModule {

    @Provides
    @Singleton
    public final PoiSource providePoiSource(ConfigStore configStore) {
        return configStore;
    }
}
