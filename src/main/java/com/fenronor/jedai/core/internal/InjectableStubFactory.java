/*
 * Shared stateless factory whose get() makes a new InjectableStub on each call, typed as Object
 * through the raw Factory.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class InjectableStubFactory implements Factory {
  private static final InjectableStubFactory INSTANCE = new InjectableStubFactory();

  public static InjectableStubFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object get() {
    return new InjectableStub();
  }
}
