package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NonNullStringFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<LocationStrings> configProvider;

  private NonNullStringFactory(AppModule module, Provider<LocationStrings> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.provideBaseUrl(configProvider.get()));
  }

  public static NonNullStringFactory create(AppModule module, Provider<LocationStrings> configProvider) {
    return new NonNullStringFactory(module, configProvider);
  }
}
