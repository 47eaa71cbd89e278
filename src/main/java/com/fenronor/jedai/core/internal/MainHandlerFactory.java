/*
 * Dagger factory that wraps the provided Handler in a new MainThreadHandlerHolder on each get
 * call. create is the only way to get an instance.
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainHandlerFactory implements Factory {
  private final Provider<Handler> handlerProvider;

  private MainHandlerFactory(Provider<Handler> handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    return new MainThreadHandlerHolder(handlerProvider.get());
  }

  public static MainHandlerFactory create(Provider<Handler> handlerProvider) {
    return new MainHandlerFactory(handlerProvider);
  }
}
