/*
 * Dagger factory for a step-counter SensorListenerRegistry. Each get takes a StepCounterSensor, a
 * SensorEventDispatcher and a PassthroughSelector from their providers and passes them to a new
 * registry, so no registry is shared between calls. Only create can make the factory, because the
 * constructor is private.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepCounterRegistryFactory implements Factory<SensorListenerRegistry> {
  private final Provider<StepCounterSensor> sourceProvider;

  private final Provider<SensorEventDispatcher> trackerProvider;

  private final Provider<PassthroughSelector> pickerProvider;

  private StepCounterRegistryFactory(
      Provider<StepCounterSensor> sourceProvider,
      Provider<SensorEventDispatcher> trackerProvider,
      Provider<PassthroughSelector> pickerProvider) {
    this.sourceProvider = sourceProvider;
    this.trackerProvider = trackerProvider;
    this.pickerProvider = pickerProvider;
  }

  @Override
  public SensorListenerRegistry get() {
    return new SensorListenerRegistry(sourceProvider.get(), trackerProvider.get(), pickerProvider.get());
  }

  public static StepCounterRegistryFactory create(
      Provider<StepCounterSensor> sourceProvider,
      Provider<SensorEventDispatcher> trackerProvider,
      Provider<PassthroughSelector> pickerProvider) {
    return new StepCounterRegistryFactory(sourceProvider, trackerProvider, pickerProvider);
  }
}
