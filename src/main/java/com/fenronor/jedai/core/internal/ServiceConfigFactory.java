/*
 * Dagger factory that builds a new ServiceConfig from the context provider on each get. The
 * provider is read when get is called, not when the factory is built, and create is the only
 * public way to make the factory.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceConfigFactory implements Factory<ServiceConfig> {

    private final Provider<Context> contextProvider;

    private ServiceConfigFactory(Provider<Context> provider) {
        contextProvider = provider;
    }

    public static ServiceConfigFactory create(Provider<Context> provider) {
        return new ServiceConfigFactory(provider);
    }

    @Override
    public final ServiceConfig get() {
        return new ServiceConfig(contextProvider.get());
    }
}
