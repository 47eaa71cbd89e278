/*
 * Dagger module whose provider method returns a DefaultPreferenceStore as the PreferenceStore
 * binding. @Singleton makes one instance shared within the component's scope.
 */
package com.fenronor.jedai.core.internal;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public final class PreferencesModule {

  public PreferencesModule() {}

  @Provides
  @Singleton
  public final PreferenceStore providePreferenceStore() {
    return new DefaultPreferenceStore();
  }
}
