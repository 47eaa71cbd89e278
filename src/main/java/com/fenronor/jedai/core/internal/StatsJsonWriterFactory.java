package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsJsonWriterFactory implements Factory<StatsJsonWriter2> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private StatsJsonWriterFactory(Provider<Context> contextProvider, Provider<DeviceIdProvider> deviceIdProvider) {
    this.contextProvider = contextProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public StatsJsonWriter2 get() {
    return new StatsJsonWriter2(contextProvider.get(), deviceIdProvider.get());
  }

  public static StatsJsonWriterFactory create(Provider<Context> contextProvider, Provider<DeviceIdProvider> deviceIdProvider) {
    return new StatsJsonWriterFactory(contextProvider, deviceIdProvider);
  }
}
