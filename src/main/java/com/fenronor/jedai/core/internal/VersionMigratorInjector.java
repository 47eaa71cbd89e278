package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.Lazy;

/**
 * Fills the {@code @Inject} fields of {@link VersionMigrator}.
 */
public final class VersionMigratorInjector {
    private VersionMigratorInjector() {
    }

    public static void injectSettings(VersionMigrator instance, DefaultPreferenceStore settingsStore) {
        instance.settingsStore = settingsStore;
    }

    public static void injectDeviceInfo(VersionMigrator instance, DeviceIdProvider bindingChecker) {
        instance.bindingChecker = bindingChecker;
    }

    public static void injectContext(VersionMigrator instance, Context context) {
        instance.context = context;
    }

    public static void injectPoiSource(VersionMigrator instance, Lazy<LazyService> lazyCleaner) {
        instance.lazyCleaner = lazyCleaner;
    }
}
