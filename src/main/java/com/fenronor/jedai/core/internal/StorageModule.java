/*
 * Dagger module that provides two singletons, a CachedStringStore and a TrackingStateStore. Each
 * is created once per component through @Singleton and built from the injected Context.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger module providing context-backed stores.
 */
@Module
public final class StorageModule {

    @Provides
    @Singleton
    public final CachedStringStore provideStore(final Context context) {
        return new CachedStringStore(context);
    }

    @Provides
    @Singleton
    public final TrackingStateStore provideTrackingStateStore(Context context,
                                              final DefaultPreferenceStore preferenceStore) {
        return new TrackingStateStore(context);
    }
}
