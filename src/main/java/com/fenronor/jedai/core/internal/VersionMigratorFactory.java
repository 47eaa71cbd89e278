package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionMigratorFactory implements Factory {
   private final Provider<DefaultPreferenceStore> settingsProvider;
   private final Provider<DeviceIdProvider> deviceInfoProvider;
   private final Provider<Context> contextProvider;
   private final Provider<LazyService> poiSourceProvider;

   private VersionMigratorFactory(Provider<DefaultPreferenceStore> settingsProvider, Provider<DeviceIdProvider> deviceInfoProvider,
         Provider<Context> contextProvider, Provider<LazyService> poiSourceProvider) {
      this.settingsProvider = settingsProvider;
      this.deviceInfoProvider = deviceInfoProvider;
      this.contextProvider = contextProvider;
      this.poiSourceProvider = poiSourceProvider;
   }

   public static VersionMigratorFactory create(Provider<DefaultPreferenceStore> settingsProvider, Provider<DeviceIdProvider> deviceInfoProvider,
         Provider<Context> contextProvider, Provider<LazyService> poiSourceProvider) {
      return new VersionMigratorFactory(settingsProvider, deviceInfoProvider, contextProvider, poiSourceProvider);
   }

   @Override
   public final Object get() {
      Provider<DefaultPreferenceStore> settings = this.settingsProvider;
      Provider<DeviceIdProvider> deviceInfo = this.deviceInfoProvider;
      Provider<Context> context = this.contextProvider;
      Provider<LazyService> poiSource = this.poiSourceProvider;
      VersionMigrator migrator = new VersionMigrator();
      VersionMigratorInjector.injectSettings(migrator, settings.get());
      VersionMigratorInjector.injectDeviceInfo(migrator, deviceInfo.get());
      VersionMigratorInjector.injectContext(migrator, context.get());
      VersionMigratorInjector.injectPoiSource(migrator, DoubleCheck.lazy(poiSource));
      return migrator;
   }
}
