package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<PreferenceStore2> {
  private final Provider<Context> contextProvider;

  private final Provider<Repository> settingsProvider;

  private ContextServiceFactory(
      Provider<Context> contextProvider, Provider<Repository> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PreferenceStore2 get() {
    // Reading the static field initializes PreferenceStore2 before construction
    Object lock = PreferenceStore2.LOCK;
    Context context = contextProvider.get();
    settingsProvider.get();
    return new PreferenceStore2(context);
  }

  public static ContextServiceFactory create(
      Provider<Context> contextProvider, Provider<Repository> settingsProvider) {
    return new ContextServiceFactory(contextProvider, settingsProvider);
  }
}
