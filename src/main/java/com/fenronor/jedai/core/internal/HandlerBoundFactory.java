package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandlerBoundFactory implements Factory<SensorDispatcher> {
  private final Provider<SensorRegistry> sourceProvider;

  private final Provider<Handler> handlerProvider;

  private HandlerBoundFactory(
      Provider<SensorRegistry> sourceProvider, Provider<Handler> handlerProvider) {
    this.sourceProvider = sourceProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public SensorDispatcher get() {
    return new SensorDispatcher(
        sourceProvider.get(),
        handlerProvider.get());
  }

  public static HandlerBoundFactory create(
      Provider<SensorRegistry> sourceProvider, Provider<Handler> handlerProvider) {
    return new HandlerBoundFactory(sourceProvider, handlerProvider);
  }
}
