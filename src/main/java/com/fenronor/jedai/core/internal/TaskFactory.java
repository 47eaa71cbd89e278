/*
 * Dagger factory that builds a new SensorListenerRegistry on each get(), wired from a
 * GpsLocationProvider, a LocationForwarder and a MinBoundsMerger.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskFactory implements Factory<SensorListenerRegistry> {
  private final Provider<GpsLocationProvider> firstProvider;

  private final Provider<LocationForwarder> secondProvider;

  private final Provider<MinBoundsMerger> thirdProvider;

  private TaskFactory(
      Provider<GpsLocationProvider> firstProvider,
      Provider<LocationForwarder> secondProvider,
      Provider<MinBoundsMerger> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public SensorListenerRegistry get() {
    // The providers are resolved in constructor-argument order on every call, so each unscoped
    // dependency is created fresh for each registry.
    return new SensorListenerRegistry(
        firstProvider.get(),
        secondProvider.get(),
        thirdProvider.get());
  }

  public static TaskFactory create(
      Provider<GpsLocationProvider> firstProvider,
      Provider<LocationForwarder> secondProvider,
      Provider<MinBoundsMerger> thirdProvider) {
    return new TaskFactory(firstProvider, secondProvider, thirdProvider);
  }
}
