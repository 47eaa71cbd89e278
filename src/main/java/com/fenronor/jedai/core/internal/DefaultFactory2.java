package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class DefaultFactory2 implements Factory {
  private static final DefaultFactory2 INSTANCE = new DefaultFactory2();

  public static DefaultFactory2 getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new InjectableStub();
  }
}
