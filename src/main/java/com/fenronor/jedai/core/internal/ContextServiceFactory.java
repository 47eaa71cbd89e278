package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<PreferenceStore2> {
  private final Provider<Context> contextProvider;

  private final Provider<DefaultPreferenceStore> settingsProvider;

  private ContextServiceFactory(
      Provider<Context> contextProvider, Provider<DefaultPreferenceStore> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PreferenceStore2 get() {
    Context context = contextProvider.get();
    settingsProvider.get();
    return new PreferenceStore2(context);
  }

  public static ContextServiceFactory create(
      Provider<Context> contextProvider, Provider<DefaultPreferenceStore> settingsProvider) {
    return new ContextServiceFactory(contextProvider, settingsProvider);
  }
}
