/*
 * Dagger module with two singleton bindings: a ThreadPoolProvider exposed as the Processor, and a
 * SensorRecordStore wrapping the injected CachedStringStore.
 */
package com.fenronor.jedai.core.internal;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public final class RequestModule {
    @Provides
    @Singleton
    public final Processor provideService() {
        return new ThreadPoolProvider();
    }

    @Provides
    @Singleton
    public final SensorRecordStore provideClient(CachedStringStore cachedStringStore) {
        return new SensorRecordStore(cachedStringStore);
    }
}
