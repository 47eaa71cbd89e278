/*
 * Dagger factory that gets a Clock by calling AppModule.provideClock with the injected
 * SystemTimeSource. It returns the Clock after a not-null check. The check's message is rebuilt by
 * deciphering packed ints with BlockCipher under a copy of keyData. The constructor is private, so
 * create is the only way to build an instance.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderFactory implements Factory {
    private static int stateIndex = 1;
    private static int stateIndex2;
    private static int[] keyData = {};
    private final AppModule module;
    private final Provider<SystemTimeSource> provider;

    private ProviderFactory(final AppModule module, final Provider<SystemTimeSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProviderFactory create(final AppModule appModule, final Provider<SystemTimeSource> provider) {
        final ProviderFactory providerFactory = new ProviderFactory(appModule, provider);
        int next = stateIndex + 23;
        stateIndex2 = next % 128;
        if (next % 2 == 0) {
            return providerFactory;
        }
        ((ProviderFactory) null).superHashCode();
        return providerFactory;
    }

    @Override
    public final Object get() {
        final Clock clock = this.module.provideClock(this.provider.get());
        final int[] array = {};
        final char[] array3 = new char[4];
        final char[] array4 = new char[56];
        // Because keyData is cloned, any change BlockCipher.process makes to the key array stays
        // in this copy.
        final int[] clone = keyData.clone();
        int index = 0;
        // Each pass splits two ints into four 16-bit chars, high half first, deciphers them as one
        // block, and stores them from index × 2. The 28 ints read this way yield the 56 chars of
        // the message.
        while (index < 28) {
            array3[0] = (char) (array[index] >> 16);
            array3[1] = (char) array[index];
            int nextIndex = index + 1;
            array3[2] = (char) (array[nextIndex] >> 16);
            array3[3] = (char) array[nextIndex];
            BlockCipher.process(array3, clone, false);
            int offset = index << 1;
            array4[offset] = array3[0];
            array4[offset + 1] = array3[1];
            array4[offset + 2] = array3[2];
            array4[offset + 3] = array3[3];
            index += 2;
            int step = stateIndex + 63;
            stateIndex2 = step % 128;
            if (step % 2 != 0) {}
        }
        // checkNotNull returns clock itself when it is not null. Otherwise it throws
        // NullPointerException carrying the decoded text.
        final Clock checked = Preconditions.checkNotNull(clock, new String(array4, 0, 56).intern());
        int after = stateIndex + 47;
        stateIndex2 = after % 128;
        int parity = after % 2;
        return checked;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
