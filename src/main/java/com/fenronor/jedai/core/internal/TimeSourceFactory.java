package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeSourceFactory implements Factory {
  private final Provider<Clock> timeSourceProvider;

  private TimeSourceFactory(Provider<Clock> timeSourceProvider) {
    this.timeSourceProvider = timeSourceProvider;
  }

  @Override
  public final Object get() {
    return new LocationTracker(timeSourceProvider.get());
  }

  public static TimeSourceFactory create(Provider<Clock> timeSourceProvider) {
    return new TimeSourceFactory(timeSourceProvider);
  }
}
