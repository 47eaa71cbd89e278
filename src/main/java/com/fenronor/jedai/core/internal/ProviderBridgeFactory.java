/*
 * Dagger factory that builds a new StringDecryptor on each get call from the Context and
 * DeviceIdProvider its providers supply. create takes the context provider first, and the order in
 * the constructor call follows it.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderBridgeFactory implements Factory<StringDecryptor> {
    private final Provider<DeviceIdProvider> configProvider;
    private final Provider<Context> contextProvider;

    private ProviderBridgeFactory(
            Provider<Context> contextProvider,
            Provider<DeviceIdProvider> configProvider
    ) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static ProviderBridgeFactory create(
            Provider<Context> contextProvider,
            Provider<DeviceIdProvider> configProvider
    ) {
        return new ProviderBridgeFactory(contextProvider, configProvider);
    }

    @Override
    public final StringDecryptor get() {
        // A fresh object is made on every call, because nothing is cached here.
        return new StringDecryptor(contextProvider.get(), configProvider.get());
    }
}
