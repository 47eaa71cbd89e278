/*
 * Dagger factory for SensorListenerRegistry. create stores providers for a GpsStatusSource, a
 * GpsStatusListener and a PassthroughSelector, and get resolves each one and builds the registry,
 * passing them by position in that order.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorCollectorFactory implements Factory<SensorListenerRegistry> {
  /**
   * The numbered field names only record constructor position: first is the GpsStatusSource,
   * second the GpsStatusListener, third the PassthroughSelector.
   */
  private final Provider<GpsStatusSource> firstDependency;

  private final Provider<GpsStatusListener> secondDependency;

  private final Provider<PassthroughSelector> thirdDependency;

  private SensorCollectorFactory(
      Provider<GpsStatusSource> firstDependency,
      Provider<GpsStatusListener> secondDependency,
      Provider<PassthroughSelector> thirdDependency) {
    this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
    this.thirdDependency = thirdDependency;
  }

  /**
   * Every call constructs a new registry; nothing is cached between calls.
   */
  @Override
  public SensorListenerRegistry get() {  return new SensorListenerRegistry(firstDependency.get(), secondDependency.get(), thirdDependency.get());  }

  public static SensorCollectorFactory create(
      Provider<GpsStatusSource> firstDependency,
      Provider<GpsStatusListener> secondDependency,
      Provider<PassthroughSelector> thirdDependency) {  return new SensorCollectorFactory(firstDependency, secondDependency, thirdDependency);  }
}
