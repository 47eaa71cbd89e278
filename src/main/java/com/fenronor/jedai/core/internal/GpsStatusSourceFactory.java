/*
 * Builds a GpsStatusSource on each get() from a Context, the LocationManager and a
 * GpsStatusListener. The source gets its listener from whichever GpsStatusListener provider is
 * wired in.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GpsStatusSourceFactory implements Factory<GpsStatusSource> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<GpsStatusListener> listenerProvider;

  private GpsStatusSourceFactory(
      Provider<Context> contextProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<GpsStatusListener> listenerProvider) {
    this.contextProvider = contextProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public GpsStatusSource get() {
    // All three providers are read on every call, in constructor order. Nothing is cached between
    // calls, so each call yields a new source.
    return new GpsStatusSource(contextProvider.get(), locationManagerProvider.get(), listenerProvider.get());
  }

  public static GpsStatusSourceFactory create(
      Provider<Context> contextProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<GpsStatusListener> listenerProvider) {
    return new GpsStatusSourceFactory(contextProvider, locationManagerProvider, listenerProvider);
  }
}
