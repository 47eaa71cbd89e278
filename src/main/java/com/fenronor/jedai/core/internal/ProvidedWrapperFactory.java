package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidedWrapperFactory implements Factory<SqlCacheStore> {
  private final Provider<CachedStringStore> storeProvider;

  private ProvidedWrapperFactory(Provider<CachedStringStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public SqlCacheStore get() {
    return new SqlCacheStore(storeProvider.get());
  }

  public static ProvidedWrapperFactory create(Provider<CachedStringStore> storeProvider) {
    return new ProvidedWrapperFactory(storeProvider);
  }
}
