package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory2 implements Factory<ServiceConfig> {

    private final Provider<Context> contextProvider;

    private ContextFactory2(Provider<Context> provider) {
        contextProvider = provider;
    }

    public static ContextFactory2 create(Provider<Context> provider) {
        return new ContextFactory2(provider);
    }

    @Override
    public final ServiceConfig get() {
        return new ServiceConfig(contextProvider.get());
    }
}
