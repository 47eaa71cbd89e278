package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationServiceFactory
  implements Factory
{
  private final Provider<LocationStrings> stringsProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<StatsJsonWriter2> statsWriterProvider;

  private final Provider<SensorRegistry> registryProvider;

  private final Provider<LocationSourceHub> hubProvider;

  private LocationServiceFactory(final Provider<LocationStrings> stringsProvider, final Provider<Clock> clockProvider, final Provider<StatsJsonWriter2> statsWriterProvider, final Provider<SensorRegistry> registryProvider, final Provider<LocationSourceHub> hubProvider)
  {
    this.stringsProvider = stringsProvider;
    this.clockProvider = clockProvider;
    this.statsWriterProvider = statsWriterProvider;
    this.registryProvider = registryProvider;
    this.hubProvider = hubProvider;
  }

  public static LocationServiceFactory create(final Provider<LocationStrings> stringsProvider, final Provider<Clock> clockProvider, final Provider<StatsJsonWriter2> statsWriterProvider, final Provider<SensorRegistry> registryProvider, final Provider<LocationSourceHub> hubProvider)
  {
    return new LocationServiceFactory(stringsProvider, clockProvider, statsWriterProvider, registryProvider, hubProvider);
  }

  @Override
  public final Object get()
  {
    return new LocationReportBuilder(this.stringsProvider.get(), this.clockProvider.get(), this.statsWriterProvider.get(), this.registryProvider.get(), this.hubProvider.get());
  }
}
