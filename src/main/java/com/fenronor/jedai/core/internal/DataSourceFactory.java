/*
 * Dagger factory shared as one static instance; each get call builds a new ActivityEventFactory,
 * so nothing is cached.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class DataSourceFactory implements Factory {
  private static final DataSourceFactory INSTANCE = new DataSourceFactory();

  public static DataSourceFactory create() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new ActivityEventFactory();
  }
}
