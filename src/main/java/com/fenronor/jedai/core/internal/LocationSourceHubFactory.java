package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link LocationSourceHub}
 */
public final class LocationSourceHubFactory implements Factory {
    private final Provider<CacheFileLocator> repositoryProvider;
    private final Provider<Context> contextProvider;

    private LocationSourceHubFactory(Provider<Context> provider, Provider<CacheFileLocator> provider2, Provider<ConfigParser> provider3) {
        this.contextProvider = provider;
        this.repositoryProvider = provider2;
        this.locationSettingsProvider = provider3;
    }

    @Override
    public final Object get() {
        return new LocationSourceHub(this.contextProvider.get(), this.repositoryProvider.get(), this.locationSettingsProvider.get());
    }

    private final Provider<ConfigParser> locationSettingsProvider;

    public static LocationSourceHubFactory create(Provider<Context> provider, Provider<CacheFileLocator> provider2, Provider<ConfigParser> provider3) {
        return new LocationSourceHubFactory(provider, provider2, provider3);
    }
}
