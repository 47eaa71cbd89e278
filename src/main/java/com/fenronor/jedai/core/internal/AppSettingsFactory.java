/*
 * Dagger factory that builds a new AppSettings from the injected Context on every get. Instances
 * come only through create, because the constructor is private.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsFactory implements Factory<AppSettings> {
  private final Provider<Context> contextProvider;

  private final Provider<DefaultPreferenceStore> settingsProvider;

  private AppSettingsFactory(Provider<Context> contextProvider, Provider<DefaultPreferenceStore> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Both providers are queried on each call, so any sharing of instances depends on the providers
   * passed to create.
   */
  @Override
  public AppSettings get() {
    Context context = contextProvider.get();
    settingsProvider.get();
    return new AppSettings(context);
  }

  public static AppSettingsFactory create(
      Provider<Context> contextProvider, Provider<DefaultPreferenceStore> settingsProvider) {
    return new AppSettingsFactory(contextProvider, settingsProvider);
  }
}
