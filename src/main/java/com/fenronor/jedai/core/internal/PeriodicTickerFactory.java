package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PeriodicTickerFactory implements Factory<PeriodicTicker> {
  private final Provider<Handler> handlerProvider;

  private final Provider<SettingsStore> messengerProvider;

  private PeriodicTickerFactory(
      Provider<Handler> handlerProvider,
      Provider<SettingsStore> messengerProvider) {
    this.handlerProvider = handlerProvider;
    this.messengerProvider = messengerProvider;
  }

  @Override
  public PeriodicTicker get() {  return new PeriodicTicker(handlerProvider.get(), messengerProvider.get());  }

  public static PeriodicTickerFactory create(
      Provider<Handler> handlerProvider,
      Provider<SettingsStore> messengerProvider) {  return new PeriodicTickerFactory(handlerProvider, messengerProvider);  }
}
