/*
 * Dagger factory that resolves a ConfigStore, passes it through CacheModule.providePoiSource and
 * returns the resulting PoiSource after a not-null check. Both branches of get make the same
 * module call and differ only in the message buffer's size and starting index. The message is
 * rebuilt from the encoded array and xorKey on every call. The static seed and state counters are
 * shared by all instances.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFactory implements Factory {
    private static int seed = 1;
    private static long xorKey = 5387017805036694733L;
    private static int state;
    private static char[] encoded = {};
    private final CacheModule module;
    private final Provider<ConfigStore> settingsProvider;

    private SettingsFactory(CacheModule module, Provider<ConfigStore> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    public static SettingsFactory create(CacheModule module, Provider<ConfigStore> settingsProvider) {
        SettingsFactory factory = new SettingsFactory(module, settingsProvider);
        int i = seed + 19;
        state = i % 128;
        if (i % 2 == 0) {
            return factory;
        }
        int i2 = 48 / 0;
        return factory;
    }

    @Override
    public final Object get() {
        int i = seed + 111;
        state = i % 128;
        char[] chars;
        PoiSource cache;
        int index;
        // On the first call seed is 1, so i is 112 and even, which takes the 56-char buffer
        // starting at index 0.
        if (i % 2 != 0) {
            cache = this.module.providePoiSource(this.settingsProvider.get());
            chars = new char[30];
            index = 1;
        } else {
            cache = this.module.providePoiSource(this.settingsProvider.get());
            chars = new char[56];
            index = 0;
        }
        // Decodes the message used for the null check
        while (index < 56) {
            chars[index] = (char) (encoded[index] ^ index * xorKey);
            index++;
            int i2 = state + 63;
            seed = i2 % 128;
            int i3 = i2 % 2;
        }
        return Preconditions.checkNotNull(cache, new String(chars).intern());
    }
}
