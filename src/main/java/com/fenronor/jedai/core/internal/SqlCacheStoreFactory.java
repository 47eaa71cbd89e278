/*
 * Dagger factory that wraps the CachedStringStore from its provider in a new SqlCacheStore on each
 * get. The factory keeps no instance of its own.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SqlCacheStoreFactory implements Factory<SqlCacheStore> {
  private final Provider<CachedStringStore> storeProvider;

  private SqlCacheStoreFactory(Provider<CachedStringStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public SqlCacheStore get() {
    return new SqlCacheStore(storeProvider.get());
  }

  public static SqlCacheStoreFactory create(Provider<CachedStringStore> storeProvider) {
    return new SqlCacheStoreFactory(storeProvider);
  }
}
