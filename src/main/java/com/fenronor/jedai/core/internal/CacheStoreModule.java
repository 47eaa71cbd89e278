/*
 * Dagger module that binds SettingsStore to one PrefsTimeStore per component, built from the
 * injected context, preference source and clock.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public final class CacheStoreModule {
   @Provides
   @Singleton
   public final SettingsStore provideCacheStore(Context context, DefaultPreferenceStore repository, Clock clock) {
      return new PrefsTimeStore(context, repository, clock);
   }
}
