package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory7 implements Factory {
    private final Provider<AlarmHelper> schedulerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SettingsStore> sourceProvider;

    private ServiceFactory7(Provider<AlarmHelper> provider, Provider<Context> provider2, Provider<SettingsStore> provider3) {
        this.schedulerProvider = provider;
        this.contextProvider = provider2;
        this.sourceProvider = provider3;
    }

    public static ServiceFactory7 create(Provider<AlarmHelper> provider, Provider<Context> provider2, Provider<SettingsStore> provider3) {
        return new ServiceFactory7(provider, provider2, provider3);
    }

    @Override
    public final Object get() {
        return new WatchdogScheduler(this.schedulerProvider.get(), this.contextProvider.get(), this.sourceProvider.get());
    }
}
