package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerSourceRegistryFactory implements Factory<SensorListenerRegistry> {
  private final Provider<ManagerLocationSource> sourceProvider;

  private final Provider<LocationDispatcher> trackerProvider;

  private final Provider<MinBoundsMerger> pickerProvider;

  private ManagerSourceRegistryFactory(
      Provider<ManagerLocationSource> sourceProvider,
      Provider<LocationDispatcher> trackerProvider,
      Provider<MinBoundsMerger> pickerProvider) {
    this.sourceProvider = sourceProvider;
    this.trackerProvider = trackerProvider;
    this.pickerProvider = pickerProvider;
  }

  @Override
  public SensorListenerRegistry get() {
    return new SensorListenerRegistry(sourceProvider.get(), trackerProvider.get(), pickerProvider.get());
  }

  public static ManagerSourceRegistryFactory create(
      Provider<ManagerLocationSource> sourceProvider,
      Provider<LocationDispatcher> trackerProvider,
      Provider<MinBoundsMerger> pickerProvider) {
    return new ManagerSourceRegistryFactory(sourceProvider, trackerProvider, pickerProvider);
  }
}
