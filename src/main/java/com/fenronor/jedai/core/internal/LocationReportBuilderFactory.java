package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationReportBuilderFactory
  implements Factory
{
  private final Provider<LocationStrings> stringsProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<DeviceInfoJsonWriter> statsWriterProvider;

  private final Provider<SensorRegistry> registryProvider;

  private final Provider<LocationSourceHub> hubProvider;

  private LocationReportBuilderFactory(final Provider<LocationStrings> stringsProvider, final Provider<Clock> clockProvider, final Provider<DeviceInfoJsonWriter> statsWriterProvider, final Provider<SensorRegistry> registryProvider, final Provider<LocationSourceHub> hubProvider)
  {
    this.stringsProvider = stringsProvider;
    this.clockProvider = clockProvider;
    this.statsWriterProvider = statsWriterProvider;
    this.registryProvider = registryProvider;
    this.hubProvider = hubProvider;
  }

  public static LocationReportBuilderFactory create(final Provider<LocationStrings> stringsProvider, final Provider<Clock> clockProvider, final Provider<DeviceInfoJsonWriter> statsWriterProvider, final Provider<SensorRegistry> registryProvider, final Provider<LocationSourceHub> hubProvider)
  {
    return new LocationReportBuilderFactory(stringsProvider, clockProvider, statsWriterProvider, registryProvider, hubProvider);
  }

  @Override
  public final Object get()
  {
    return new LocationReportBuilder(this.stringsProvider.get(), this.clockProvider.get(), this.statsWriterProvider.get(), this.registryProvider.get(), this.hubProvider.get());
  }
}
