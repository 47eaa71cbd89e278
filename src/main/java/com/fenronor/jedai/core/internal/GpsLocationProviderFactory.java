/*
 * Builds a GpsLocationProvider on each get() from five providers: a Context, the LocationManager,
 * a LocationForwarder, a DeviceIdProvider and a Handler.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This implements the raw Factory type, so get() returns Object and callers must cast the result
 * to GpsLocationProvider.
 */
public final class GpsLocationProviderFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * Supplies the LocationForwarder that is passed as the third constructor argument; storeProvider
   * supplies the DeviceIdProvider passed fourth.
   */
  private final Provider<LocationForwarder> settingsProvider;

  private final Provider<DeviceIdProvider> storeProvider;

  private final Provider<Handler> handlerProvider;

  private GpsLocationProviderFactory(
      Provider<Context> contextProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocationForwarder> settingsProvider,
      Provider<DeviceIdProvider> storeProvider,
      Provider<Handler> handlerProvider) {
    this.contextProvider = contextProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.settingsProvider = settingsProvider;
    this.storeProvider = storeProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public final Object get() {
    // Each provider is asked once per call, in argument order, and a new GpsLocationProvider is
    // made each time; whether its dependencies are shared depends only on the providers wired in.
    return new GpsLocationProvider(
        contextProvider.get(),
        locationManagerProvider.get(),
        settingsProvider.get(),
        storeProvider.get(),
        handlerProvider.get());
  }

  public static GpsLocationProviderFactory create(
      Provider<Context> contextProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocationForwarder> settingsProvider,
      Provider<DeviceIdProvider> storeProvider,
      Provider<Handler> handlerProvider) {
    return new GpsLocationProviderFactory(contextProvider, locationManagerProvider, settingsProvider, storeProvider, handlerProvider);
  }
}
