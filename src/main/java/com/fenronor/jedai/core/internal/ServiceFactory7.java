package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory7 implements Factory {
    private final Provider<AlarmHelper> alarmHelperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SettingsStore> settingsStoreProvider;

    private ServiceFactory7(Provider<AlarmHelper> alarmHelperProvider, Provider<Context> contextProvider, Provider<SettingsStore> settingsStoreProvider) {
        this.alarmHelperProvider = alarmHelperProvider;
        this.contextProvider = contextProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    public static ServiceFactory7 create(Provider<AlarmHelper> alarmHelperProvider, Provider<Context> contextProvider, Provider<SettingsStore> settingsStoreProvider) {
        return new ServiceFactory7(alarmHelperProvider, contextProvider, settingsStoreProvider);
    }

    @Override
    public final Object get() {
        return new WatchdogScheduler(this.alarmHelperProvider.get(), this.contextProvider.get(), this.settingsStoreProvider.get());
    }
}
