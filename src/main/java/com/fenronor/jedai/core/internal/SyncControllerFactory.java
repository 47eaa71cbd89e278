package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncControllerFactory implements Factory<SyncController> {
  private final Provider<Processor> firstProvider;

  private final Provider<ReportTagStore> secondProvider;

  private final Provider<JobListener> thirdProvider;

  private final Provider<SettingsStore> fourthProvider;

  private final Provider<Clock> fifthProvider;

  private final Provider<SensorRecordStore> sixthProvider;

  private SyncControllerFactory(
      Provider<Processor> firstProvider,
      Provider<ReportTagStore> secondProvider,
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

  public static SyncControllerFactory create(
      Provider<Processor> firstProvider,
      Provider<ReportTagStore> secondProvider,
      Provider<JobListener> thirdProvider,
      Provider<SettingsStore> fourthProvider,
      Provider<Clock> fifthProvider,
      Provider<SensorRecordStore> sixthProvider) {
    return new SyncControllerFactory(
        firstProvider,
        secondProvider,
        thirdProvider,
        fourthProvider,
        fifthProvider,
        sixthProvider);
  }
}
