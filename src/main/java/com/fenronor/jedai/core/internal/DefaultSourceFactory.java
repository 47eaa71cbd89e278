package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class DefaultSourceFactory implements Factory {
  private static final DefaultSourceFactory INSTANCE = new DefaultSourceFactory();

  public static DefaultSourceFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new MinBoundsMerger();
  }
}
