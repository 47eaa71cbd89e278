/*
 * Dagger factory for PeriodicTicker. create keeps a Handler provider and a SettingsStore provider,
 * and each get call resolves both and returns a new ticker, so separate calls yield tickers with
 * separate listener sets and separate repost chains.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeriodicTickerFactory implements Factory<PeriodicTicker> {
  private final Provider<Handler> handlerProvider;

  private final Provider<SettingsStore> settingsProvider;

  private PeriodicTickerFactory(
      Provider<Handler> handlerProvider,
      Provider<SettingsStore> settingsProvider) {
    this.handlerProvider = handlerProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PeriodicTicker get() {  return new PeriodicTicker(handlerProvider.get(), settingsProvider.get());  }

  public static PeriodicTickerFactory create(
      Provider<Handler> handlerProvider,
      Provider<SettingsStore> settingsProvider) {  return new PeriodicTickerFactory(handlerProvider, settingsProvider);  }
}
