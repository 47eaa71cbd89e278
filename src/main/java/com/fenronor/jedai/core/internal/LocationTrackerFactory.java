/*
 * Dagger factory that builds a new LocationTracker from the current Clock provider value on every
 * get call; create is the only way to obtain one, since the constructor is private.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationTrackerFactory implements Factory {
  private final Provider<Clock> timeSourceProvider;

  private LocationTrackerFactory(Provider<Clock> timeSourceProvider) {
    this.timeSourceProvider = timeSourceProvider;
  }

  @Override
  public final Object get() {
    return new LocationTracker(timeSourceProvider.get());
  }

  public static LocationTrackerFactory create(Provider<Clock> timeSourceProvider) {
    return new LocationTrackerFactory(timeSourceProvider);
  }
}
