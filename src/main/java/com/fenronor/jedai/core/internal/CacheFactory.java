/*
 * Dagger factory that resolves a PersistentJobScheduler, passes it through
 * ThreadingModule.provideJobScheduler and returns the resulting JobListener after a not-null
 * check. Each get call rebuilds the check's 56-char message from the encoded array and xorKey. The
 * loop also rewrites the static seed and state counters that create touches, so those fields are
 * shared by every instance.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheFactory implements Factory {
    private static long xorKey = -1841880928810015234L;
    private static int state;
    private static int seed = 1;
    private static char[] encoded = {};
    private final ThreadingModule module;
    private final Provider<PersistentJobScheduler> provider;

    /**
     * Private, so instances come only from create.
     */
    private CacheFactory(ThreadingModule module, Provider<PersistentJobScheduler> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CacheFactory create(ThreadingModule module, Provider<PersistentJobScheduler> provider) {
        CacheFactory factory = new CacheFactory(module, provider);
        int i = seed + 43;
        state = i % 128;
        int i2 = i % 2;
        return factory;
    }

    @Override
    public final Object get() {
        JobListener wrapper = this.module.provideJobScheduler(this.provider.get());
        char[] cArr = new char[56];
        int index = 0;
        // Decodes the message used for the null check
        while (index < 56) {
            int i1 = seed + 23;
            state = i1 % 128;
            if (i1 % 2 != 0) {
                cArr[index] = (char) (encoded[index] % (index + xorKey) % 61073L);
                index += 119;
            } else {
                cArr[index] = (char) (encoded[index] ^ index * xorKey ^ 0xee91L);
                index++;
            }
            int i2 = state + 123;
            seed = i2 % 128;
            if (i2 % 2 == 0) {}
        }
        // checkNotNull hands back wrapper itself when it is non-null, and otherwise throws
        // NullPointerException carrying the rebuilt message.
        return Preconditions.checkNotNull(wrapper, new String(cArr).intern());
    }
}
