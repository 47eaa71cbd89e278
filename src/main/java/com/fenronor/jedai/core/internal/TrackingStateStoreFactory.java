package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingStateStoreFactory implements Factory {
    private static long seed = 2427519767909811024L;
    private static int position = 0;
    private static int index = 1;
    private final Provider<Context> contextProvider;
    private final StorageModule module;
    private final Provider<DefaultPreferenceStore> settingsProvider;

    @Override
    public final Object get() {
        index = (position + 9) % 128;
        StorageModule module = this.module;
        Provider<Context> provider = this.contextProvider;
        Provider<DefaultPreferenceStore> provider2 = this.settingsProvider;
        TrackingStateStore instance = module.provideTrackingStateStore(provider.get(), provider2.get());
        char[] charArray = "".toCharArray();
        char[] shuffle = CharShuffle.shuffle(seed, charArray);
        // Decrypts the null-check message; the first four characters are the key.
        for (int offset = 4; offset < shuffle.length; offset++) {
            shuffle[offset] = (char) ((int) (((long) (shuffle[offset] ^ shuffle[offset % 4])) ^ (seed * ((long) (offset - 4)))));
        }
        TrackingStateStore trackingStateStore = Preconditions.checkNotNull(instance, new String(shuffle, 4, shuffle.length - 4).intern());
        position = (index + 97) % 128;
        return trackingStateStore;
    }

    private TrackingStateStoreFactory(StorageModule module, Provider<Context> provider, Provider<DefaultPreferenceStore> provider2) {
        this.module = module;
        this.contextProvider = provider;
        this.settingsProvider = provider2;
    }

    public static TrackingStateStoreFactory create(StorageModule module, Provider<Context> provider, Provider<DefaultPreferenceStore> provider2) {
        TrackingStateStoreFactory factory = new TrackingStateStoreFactory(module, provider, provider2);
        position = (index + 27) % 128;
        return factory;
    }
}
