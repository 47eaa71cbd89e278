/*
 * Dagger factory that builds a new SensorListenerRegistry on every get() call, taking one
 * NetworkLocationProvider, LocationDispatcher and MinBoundsMerger from its three providers at that
 * moment.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AltTaskFactory implements Factory<SensorListenerRegistry> {
  private final Provider<NetworkLocationProvider> firstProvider;

  private final Provider<LocationDispatcher> secondProvider;

  private final Provider<MinBoundsMerger> thirdProvider;

  private AltTaskFactory(
      Provider<NetworkLocationProvider> firstProvider,
      Provider<LocationDispatcher> secondProvider,
      Provider<MinBoundsMerger> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public SensorListenerRegistry get() {
    return new SensorListenerRegistry(
        firstProvider.get(),
        secondProvider.get(),
        thirdProvider.get());
  }

  /**
   * Static entry point that stands in for the private constructor; it only stores the providers,
   * so nothing is resolved until get() runs.
   */
  public static AltTaskFactory create(
      Provider<NetworkLocationProvider> firstProvider,
      Provider<LocationDispatcher> secondProvider,
      Provider<MinBoundsMerger> thirdProvider) {
    return new AltTaskFactory(firstProvider, secondProvider, thirdProvider);
  }
}
