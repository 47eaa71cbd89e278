/*
 * Turns a bare file name into a File in the app's private files directory through
 * Context.getFileStreamPath, without creating or opening the file. The class is an injectable
 * singleton, but the lookup is static, so callers can use it with or without an injected instance.
 * The static counters change on each call but play no part in the returned path.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.support.annotation.Nullable;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CacheFileLocator {
    private static int stepCount = 1;
    private static int charShift = 134;
    /**
     * Always written as a value modulo 128, so it stays in 0..127.
     */
    private static int stepState;

    static {
        int step = stepCount + 41;
        stepState = step % 128;
        int parity = step % 2;
    }

    @Inject
    public CacheFileLocator() {}

    @Nullable
    public static File getFile(Context context, String fileName) {
        int step = stepCount + 9;
        stepState = step % 128;
        int parity = step % 2;
        char[] encoded = "".toCharArray();
        char[] decoded = new char[24];
        int index = 0;
        while (index < 24) {
            decoded[index] = (char) (encoded[index] + 220);
            decoded[index] -= charShift;
            index++;
            int next = stepCount + 49;
            stepState = next % 128;
            if (next % 2 != 0) {}
        }
        // rotate the decoded characters; the result is not used further
        char[] copy = new char[24];
        System.arraycopy(decoded, 0, copy, 0, 24);
        System.arraycopy(copy, 0, decoded, 13, 11);
        System.arraycopy(copy, 11, decoded, 0, 13);
        (new Object[1])[0] = fileName;
        // Only context and fileName decide the result; the platform rejects a name holding a path
        // separator with IllegalArgumentException.
        return context.getFileStreamPath(fileName);
    }
}
