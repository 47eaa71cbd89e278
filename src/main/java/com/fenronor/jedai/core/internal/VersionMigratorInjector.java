package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.Lazy;

/**
 * Fills the {@code @Inject} fields of {@link ServiceConsumer}.
 */
public final class VersionMigratorInjector {
    private VersionMigratorInjector() {
    }

    public static void injectSettings(ServiceConsumer instance, DefaultPreferenceStore settingsStore) {
        instance.settingsStore = settingsStore;
    }

    public static void injectDeviceInfo(ServiceConsumer instance, DeviceIdProvider bindingChecker) {
        instance.bindingChecker = bindingChecker;
    }

    public static void injectContext(ServiceConsumer instance, Context context) {
        instance.context = context;
    }

    public static void injectPoiSource(ServiceConsumer instance, Lazy<LazyService> lazyCleaner) {
        instance.lazyCleaner = lazyCleaner;
    }
}
