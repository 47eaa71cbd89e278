/*
 * Raw Dagger factory that builds a new CrashReporter on each get from four providers: the
 * LocationController, the Context, the InstallIdStore and the DeviceIdProvider. create is the only
 * way to obtain one, because the constructor is private. The Factory type is raw, so get is
 * declared to return Object while the value it returns is a CrashReporter.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashReporterFactory implements Factory {
    private final Provider<LocationController> controllerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<InstallIdStore> storeProvider;
    private final Provider<DeviceIdProvider> deviceIdProvider;

    private CrashReporterFactory(Provider<LocationController> controllerProvider, Provider<Context> contextProvider, Provider<InstallIdStore> storeProvider, Provider<DeviceIdProvider> deviceIdProvider) {
        this.controllerProvider = controllerProvider;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.deviceIdProvider = deviceIdProvider;
    }

    public static CrashReporterFactory create(Provider<LocationController> controllerProvider, Provider<Context> contextProvider, Provider<InstallIdStore> storeProvider, Provider<DeviceIdProvider> deviceIdProvider) {
        return new CrashReporterFactory(controllerProvider, contextProvider, storeProvider, deviceIdProvider);
    }

    @Override
    public final Object get() {
        // The providers are called left to right in constructor-argument order. Whether each call
        // yields a fresh or a shared dependency depends on that provider's scope.
        return new CrashReporter(this.controllerProvider.get(), this.contextProvider.get(), this.storeProvider.get(), this.deviceIdProvider.get());
    }
}
