package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {
   private final Provider<JedAISettings> settingsProvider;
   private final Provider<DeviceInfo> deviceInfoProvider;
   private final Provider<Context> contextProvider;
   private final Provider<PoiSource2> poiSourceProvider;

   private ServiceFactory(Provider<JedAISettings> settingsProvider, Provider<DeviceInfo> deviceInfoProvider,
         Provider<Context> contextProvider, Provider<PoiSource2> poiSourceProvider) {
      this.settingsProvider = settingsProvider;
      this.deviceInfoProvider = deviceInfoProvider;
      this.contextProvider = contextProvider;
      this.poiSourceProvider = poiSourceProvider;
   }

   public static ServiceFactory create(Provider<JedAISettings> settingsProvider, Provider<DeviceInfo> deviceInfoProvider,
         Provider<Context> contextProvider, Provider<PoiSource2> poiSourceProvider) {
      return new ServiceFactory(settingsProvider, deviceInfoProvider, contextProvider, poiSourceProvider);
   }

   @Override
   public final Object get() {
      Provider<JedAISettings> settings = this.settingsProvider;
      Provider<DeviceInfo> deviceInfo = this.deviceInfoProvider;
      Provider<Context> context = this.contextProvider;
      Provider<PoiSource2> poiSource = this.poiSourceProvider;
      VersionMigrator migrator = new VersionMigrator();
      VersionMigratorInjector.injectSettings(migrator, settings.get());
      VersionMigratorInjector.injectDeviceInfo(migrator, deviceInfo.get());
      VersionMigratorInjector.injectContext(migrator, context.get());
      VersionMigratorInjector.injectPoiSource(migrator, DoubleCheck.lazy(poiSource));
      return migrator;
   }
}
