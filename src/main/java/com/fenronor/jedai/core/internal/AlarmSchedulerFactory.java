/*
 * Dagger factory that builds an AlarmHelper from a Context and an AlarmManager, each taken from
 * its own provider. Instances come only from create, and get asks both providers again on every
 * call, returning a new helper each time.
 */
package com.fenronor.jedai.core.internal;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmSchedulerFactory implements Factory {
    private final Provider<AlarmManager> alarmManagerProvider;
    private final Provider<Context> contextProvider;

    private AlarmSchedulerFactory(Provider<Context> provider, Provider<AlarmManager> provider2) {
        this.contextProvider = provider;
        this.alarmManagerProvider = provider2;
    }

    /**
     * Context comes first and AlarmManager second; their generic types differ, so swapped
     * arguments fail to compile.
     */
    public static AlarmSchedulerFactory create(Provider<Context> provider, Provider<AlarmManager> provider2) {
        return new AlarmSchedulerFactory(provider, provider2);
    }

    @Override
    public final Object get() {
        return new AlarmHelper(this.contextProvider.get(), this.alarmManagerProvider.get());
    }
}
