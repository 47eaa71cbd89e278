/*
 * Dagger factory that obtains DevTools from AppModule.provideDevTools, asking each of the
 * LocationService and PoiRepository providers once per get. A null result from the module is
 * rejected by checkNotNull, whose message is rebuilt at runtime by decode from the static
 * character table.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.common.DevTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.UnsupportedEncodingException;

import javax.inject.Provider;

public final class DevToolsFactory implements Factory {
    private static char[] charTable = {};
    private final AppModule module;
    private final Provider<LocationService> dependencyProvider;
    private final Provider<PoiRepository> settingsProvider;

    private DevToolsFactory(AppModule module, Provider<LocationService> dependencyProvider, Provider<PoiRepository> settingsProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
        this.settingsProvider = settingsProvider;
    }

    public static DevToolsFactory create(AppModule module, Provider<LocationService> dependencyProvider, Provider<PoiRepository> settingsProvider) {
        return new DevToolsFactory(module, dependencyProvider, settingsProvider);
    }

    @Override
    public final Object get() {
        DevTools tools = module.provideDevTools(this.dependencyProvider.get(), this.settingsProvider.get());
        return Preconditions.checkNotNull(tools, decode(new int[]{}, "").intern());
    }

    // Decodes an encoded string constant from the character table
    private static String decode(int[] params, String flags) {
        byte[] flagBytes;
        try {
            flagBytes = flags.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        // params is read as offset into charTable, length, shift and rotation, in that order;
        // flags must supply at least length ISO-8859-1 bytes, one per output char.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(charTable, offset, chars, 0, length);
        char[] unpacked;
        if (flagBytes != null) {
            unpacked = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                if (flagBytes[i] == 1) {
                    // Each char is doubled, plus one when its flag byte is 1, minus the previous
                    // result: chars {3, 5} with flags {1, 0} give 3*2+1-0 = 7, then 5*2-7 = 3.
                    unpacked[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    unpacked[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = unpacked[i];
            }
        } else {
            unpacked = chars;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(unpacked, 0, copy, 0, length);
            int rest = length - rotation;
            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab, and the
            // reversal below then yields baedc before the shift is subtracted.
            System.arraycopy(copy, 0, unpacked, rest, rotation);
            System.arraycopy(copy, rotation, unpacked, 0, rest);
        }
        char[] reversed = new char[length];
        for (int i = 0; i < length; i++) {
            reversed[i] = unpacked[length - i - 1];
        }
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                reversed[i] -= shift;
            }
        }
        return new String(reversed);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
