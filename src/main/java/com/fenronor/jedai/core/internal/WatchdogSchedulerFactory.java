package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchdogSchedulerFactory implements Factory {
    private final Provider<AlarmHelper> alarmHelperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SettingsStore> settingsStoreProvider;

    private WatchdogSchedulerFactory(Provider<AlarmHelper> alarmHelperProvider, Provider<Context> contextProvider, Provider<SettingsStore> settingsStoreProvider) {
        this.alarmHelperProvider = alarmHelperProvider;
        this.contextProvider = contextProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    public static WatchdogSchedulerFactory create(Provider<AlarmHelper> alarmHelperProvider, Provider<Context> contextProvider, Provider<SettingsStore> settingsStoreProvider) {
        return new WatchdogSchedulerFactory(alarmHelperProvider, contextProvider, settingsStoreProvider);
    }

    @Override
    public final Object get() {
        return new WatchdogScheduler(this.alarmHelperProvider.get(), this.contextProvider.get(), this.settingsStoreProvider.get());
    }
}
