package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link LocationSourceHub}
 */
public final class PoiDetectorFactory implements Factory {
    private final Provider<CacheFileLocator> repositoryProvider;
    private final Provider<Context> contextProvider;

    private PoiDetectorFactory(Provider<Context> provider, Provider<CacheFileLocator> provider2, Provider<ConfigParser> provider3) {
        this.contextProvider = provider;
        this.repositoryProvider = provider2;
        this.locationSettingsProvider = provider3;
    }

    @Override
    public final Object get() {
        return new LocationSourceHub(this.contextProvider.get(), this.repositoryProvider.get(), this.locationSettingsProvider.get());
    }

    private final Provider<ConfigParser> locationSettingsProvider;

    public static PoiDetectorFactory create(Provider<Context> provider, Provider<CacheFileLocator> provider2, Provider<ConfigParser> provider3) {
        return new PoiDetectorFactory(provider, provider2, provider3);
    }
}
