package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger module providing context-backed stores.
 */
@Module
public final class SensorModule2 {

    @Provides
    @Singleton
    public final CachedStringStore provideStore(final Context context) {
        return new CachedStringStore(context);
    }

    @Provides
    @Singleton
    public final SettingsStore2 provideEngine(Context context,
                                              final DefaultPreferenceStore preferenceStore) {
        return new SettingsStore2(context);
    }
}
