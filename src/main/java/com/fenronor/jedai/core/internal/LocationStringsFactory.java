package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class represents LocationStrings factory
 */
public final class LocationStringsFactory implements Factory {
    private final AppModule configSource;

    public static LocationStringsFactory create(AppModule module) {
        LocationStringsFactory factory = new LocationStringsFactory(module);
        int step = flowSeed + 29;
        flowState = step % 128;
        int parity = step % 2;
        return factory;
    }

    private LocationStringsFactory(AppModule appModule) {
        this.configSource = appModule;
    }

    @Override
    public final Object get() {
        int step = flowState + 3;
        flowSeed = step % 128;
        int parity = step % 2;
        LocationStrings config = this.configSource.provideConfig();
        char[] encoded = "".toCharArray();
        char[] chars = CharShuffle.shuffle(cipherKey, encoded);
        int index = 4;
        while ((index < chars.length ? 92 : 94) != 94) {
            int next = flowState + 111;
            flowSeed = next % 128;
            if ((next % 2 == 0 ? 6 : 65) != 6) {
                chars[index] = (char) (int) (chars[index] ^ chars[index % 4] ^ (index - 4) * cipherKey);
                index++;
                continue;
            }
            chars[index] = (char) (int) ((chars[index] ^ chars[index << 4]) - ((index >>> 5) - cipherKey));
            index += 30;
        }
        return Preconditions.checkNotNull(config, new String(chars, 4, chars.length - 4).intern());
    }

    private static int flowSeed = 1;
    private static int flowState;
    private static long cipherKey = 5489447409574741324L;
}
