package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationProviderFactory implements Factory<GpsStatusSource> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<GpsStatusListener> listenerProvider;

  private LocationProviderFactory(
      Provider<Context> contextProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<GpsStatusListener> listenerProvider) {
    this.contextProvider = contextProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public GpsStatusSource get() {
    return new GpsStatusSource(contextProvider.get(), locationManagerProvider.get(), listenerProvider.get());
  }

  public static LocationProviderFactory create(
      Provider<Context> contextProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<GpsStatusListener> listenerProvider) {
    return new LocationProviderFactory(contextProvider, locationManagerProvider, listenerProvider);
  }
}
