package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory4 implements Factory<SyncController> {
  private final Provider<Processor> firstProvider;

  private final Provider<PreferenceStore2> secondProvider;

  private final Provider<JobListener> thirdProvider;

  private final Provider<SettingsStore> fourthProvider;

  private final Provider<Clock> fifthProvider;

  private final Provider<SensorRecordStore> sixthProvider;

  private ServiceFactory4(
      Provider<Processor> firstProvider,
      Provider<PreferenceStore2> secondProvider,
      Provider<JobListener> thirdProvider,
      Provider<SettingsStore> fourthProvider,
      Provider<Clock> fifthProvider,
      Provider<SensorRecordStore> sixthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  @Override
  public SyncController get() {
    return new SyncController(
        firstProvider.get(),
        secondProvider.get(),
        thirdProvider.get(),
        fourthProvider.get(),
        fifthProvider.get(),
        sixthProvider.get());
  }

  public static ServiceFactory4 create(
      Provider<Processor> firstProvider,
      Provider<PreferenceStore2> secondProvider,
      Provider<JobListener> thirdProvider,
      Provider<SettingsStore> fourthProvider,
      Provider<Clock> fifthProvider,
      Provider<SensorRecordStore> sixthProvider) {
    return new ServiceFactory4(
        firstProvider,
        secondProvider,
        thirdProvider,
        fourthProvider,
        fifthProvider,
        sixthProvider);
  }
}
