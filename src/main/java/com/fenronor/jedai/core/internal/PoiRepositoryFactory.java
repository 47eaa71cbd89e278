package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoiRepositoryFactory implements Factory {
  private final Provider<ServiceConfig> source;

  private PoiRepositoryFactory(Provider<ServiceConfig> source) {
    this.source = source;
  }

  public static PoiRepositoryFactory create(Provider<ServiceConfig> source) {
    return new PoiRepositoryFactory(source);
  }

  @Override
  public final Object get() {
    return new PoiRepository(source.get());
  }
}
