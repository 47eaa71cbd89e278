/*
 * Dagger module that provides the app's singletons. It builds a LocationStrings config and a base
 * URL named BaseUrl, binds Clock and DeviceIdProvider to their injected implementations, and
 * builds DevTools from the location service and POI repository.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.DevTools;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public final class AppModule {
  @Provides
  @Singleton
  public final LocationStrings provideConfig() {
    return new LocationStrings();
  }

  @Provides
  @Singleton
  @Named("BaseUrl")
  public final String provideBaseUrl(LocationStrings config) {
    // The injected config is not read here; the URL comes from a static call.
    return LocationStrings.getPrimaryName();
  }

  @Provides
  @Singleton
  public final Clock provideClock(SystemTimeSource impl) {
    return impl;
  }

  @Provides
  @Singleton
  public final DeviceIdProvider provideDeviceInfo(DeviceInfoImpl impl) {
    return impl;
  }

  @Provides
  @Singleton
  public final DevTools provideDevTools(LocationService locationService, PoiRepository poiRepository) {
    return new DevToolsImpl(locationService, poiRepository);
  }
}
