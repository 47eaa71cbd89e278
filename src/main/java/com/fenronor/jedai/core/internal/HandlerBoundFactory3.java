package com.fenronor.jedai.core.internal;

import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandlerBoundFactory3 implements Factory<GpsStatusListener> {
  private final Provider<SensorRegistry> sourceProvider;

  private final Provider<Handler> handlerProvider;

  private HandlerBoundFactory3(
      Provider<SensorRegistry> sourceProvider, Provider<Handler> handlerProvider) {
    this.sourceProvider = sourceProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public GpsStatusListener get() {
    return new GpsStatusListener(
        sourceProvider.get(),
        handlerProvider.get());
  }

  public static HandlerBoundFactory3 create(
      Provider<SensorRegistry> sourceProvider, Provider<Handler> handlerProvider) {
    return new HandlerBoundFactory3(sourceProvider, handlerProvider);
  }
}
