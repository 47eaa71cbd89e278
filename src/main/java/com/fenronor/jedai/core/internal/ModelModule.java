package com.fenronor.jedai.core.internal;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public final class ModelModule {
    @Provides
    @Singleton
    public final EventBus provideTicker(PeriodicTicker ticker) {
        return ticker;
    }
}
