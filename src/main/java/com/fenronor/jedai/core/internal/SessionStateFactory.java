/*
 * A Dagger factory with no dependencies, shared as a single instance, whose get builds a new
 * CacheFileLocator on every call.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class SessionStateFactory implements Factory {

  private static final SessionStateFactory INSTANCE =
      new SessionStateFactory();

  public static SessionStateFactory create() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new CacheFileLocator();
  }
}
