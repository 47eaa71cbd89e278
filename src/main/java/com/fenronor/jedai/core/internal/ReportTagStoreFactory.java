/*
 * Dagger factory for ReportTagStore. Each get reads its providers and returns a new store built
 * from the Context. Only create can make the factory, because the constructor is private.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportTagStoreFactory implements Factory<ReportTagStore> {
  private final Provider<Context> contextProvider;

  private final Provider<DefaultPreferenceStore> settingsProvider;

  private ReportTagStoreFactory(
      Provider<Context> contextProvider, Provider<DefaultPreferenceStore> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ReportTagStore get() {
    // Providers are read on each get rather than when the factory is built, so the factory can
    // exist before its dependencies do.
    Context context = contextProvider.get();
    settingsProvider.get();
    return new ReportTagStore(context);
  }

  public static ReportTagStoreFactory create(
      Provider<Context> contextProvider, Provider<DefaultPreferenceStore> settingsProvider) {
    return new ReportTagStoreFactory(contextProvider, settingsProvider);
  }
}
