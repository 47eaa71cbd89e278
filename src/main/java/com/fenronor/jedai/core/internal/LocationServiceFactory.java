package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationServiceFactory
  implements Factory
{
  private final Provider<LocationStrings> arg0Provider;

  private final Provider<Clock> arg1Provider;

  private final Provider<StatsJsonWriter2> arg2Provider;

  private final Provider<SensorRegistry> arg3Provider;

  private final Provider<LocationSourceHub> arg4Provider;

  private LocationServiceFactory(final Provider<LocationStrings> arg0Provider, final Provider<Clock> arg1Provider, final Provider<StatsJsonWriter2> arg2Provider, final Provider<SensorRegistry> arg3Provider, final Provider<LocationSourceHub> arg4Provider)
  {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
  }

  public static LocationServiceFactory create(final Provider<LocationStrings> arg0Provider, final Provider<Clock> arg1Provider, final Provider<StatsJsonWriter2> arg2Provider, final Provider<SensorRegistry> arg3Provider, final Provider<LocationSourceHub> arg4Provider)
  {
    return new LocationServiceFactory(arg0Provider, arg1Provider, arg2Provider, arg3Provider, arg4Provider);
  }

  @Override
  public final Object get()
  {
    return new LocationReportBuilder(this.arg0Provider.get(), this.arg1Provider.get(), this.arg2Provider.get(), this.arg3Provider.get(), this.arg4Provider.get());
  }
}
