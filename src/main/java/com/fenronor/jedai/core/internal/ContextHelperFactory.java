/*
 * Dagger factory that builds a new PoiLocationCache from the provider's Context on every get call,
 * without caching it or checking it for null.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextHelperFactory implements Factory {

    private final Provider<Context> contextProvider;

    private ContextHelperFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ContextHelperFactory create(Provider<Context> provider) {
        return new ContextHelperFactory(provider);
    }

    @Override
    public final Object get() {
        return new PoiLocationCache(this.contextProvider.get());
    }
}
