/*
 * Supplies a DeviceIdProvider to the dependency graph by passing a DeviceInfoImpl from the
 * injected provider to the module's provideDeviceInfo, then rejecting a null result. The
 * constructor is private, so instances come only from create, and each get call asks the module
 * again.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindingFactory implements Factory<DeviceIdProvider> {
    private final AppModule module;

    private final Provider<DeviceInfoImpl> providerSource;

    private static char xorKey = '\u220a';

    private BindingFactory(AppModule module, Provider<DeviceInfoImpl> providerSource) {
        this.module = module;
        this.providerSource = providerSource;
    }

    @Override
    public DeviceIdProvider get() {
        DeviceIdProvider instance = module.provideDeviceInfo(providerSource.get());

        char[] encoded = "".toCharArray();
        char[] key = "".toCharArray().clone();
        char[] keyState = "".toCharArray().clone();
        key[0] ^= 0x5a92;

        // Holds one output char per encoded char, each set below from the encoded char, the key
        // char at index (i + 3) % 4 and the static xorKey.
        char[] code = new char[encoded.length];

        // decodes the null-check message, advancing the key for every char
        for (int i = 0; i < encoded.length; i++) {
            CharMixer.mix(key, keyState, i);
            code[i] = (char) ((long) (encoded[i] ^ key[(i + 3) % 4]) ^ xorKey);
        }

        // checkNotNull returns instance unchanged when it is non-null and otherwise throws
        // NullPointerException carrying the built message.
        return Preconditions.checkNotNull(instance, new String(code).intern());
    }

    public static BindingFactory create(AppModule module, Provider<DeviceInfoImpl> providerSource) {
        return new BindingFactory(module, providerSource);
    }
}
