/*
 * Singleton Dagger factory: its one shared instance returns a fresh SystemTimeSource on every
 * get() call.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class NewInstanceFactory implements Factory<SystemTimeSource> {
  private static final NewInstanceFactory INSTANCE = new NewInstanceFactory();

  public static NewInstanceFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public SystemTimeSource get() {
    return new SystemTimeSource();
  }
}
