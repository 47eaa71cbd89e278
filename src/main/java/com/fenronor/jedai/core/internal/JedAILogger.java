/*
 * Sets up process-wide java.util.logging. A static Logger, named by a decoded constant, is created
 * at class load. initialize attaches an Android log handler and, when a permission check passes, a
 * rotating file handler under external storage. The synchronized method plus a volatile flag make
 * setup run once, and later calls return early. Every constant string goes through decodeString,
 * which deciphers char pairs with TeaCipher using the four static key chars.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class JedAILogger {
    private static char keyPart1 = '\u710f';
    private static char keyPart2;
    private static char keyPart3;
    /**
     * Set only at the end of initialize, and also after a caught IOException. A failed file setup
     * therefore still counts as done and is not retried.
     */
    private static volatile boolean initialized;
    private static char keyPart4;
    private static int stateIndex2;
    private static final Logger LOGGER;
    private static DeviceIdProvider deviceInfo;
    private static int stateIndex;

    static {
        stateIndex = 1;
        keyPart2 = '\uf62e';
        keyPart3 = '\u1feb';
        keyPart4 = '\u3a82';
        // The key chars are assigned above this line because decodeString reads them here, during
        // class loading.
        LOGGER = Logger.getLogger(decodeString("").intern());
        deviceInfo = new DeviceInfoImpl();
        int next = stateIndex2 + 85;
        stateIndex = next % 128;
        int parity = next % 2;
    }

    public static synchronized void initialize(final Context context) {
        int next = stateIndex2 + 51;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            boolean done = initialized;
            int length = ((Object[]) null).length;
            if (done) {
                int skip = stateIndex2 + 51;
                stateIndex = skip % 128;
                int skipParity = skip % 2;
                return;
            }
        } else if (initialized) {
            int skip = stateIndex2 + 51;
            stateIndex = skip % 128;
            int skipParity = skip % 2;
            return;
        }
        // Turning off parent handlers means records go only to the handlers added here. Level.ALL
        // lets records of every level reach them.
        LOGGER.setUseParentHandlers(false);
        LOGGER.setLevel(Level.ALL);
        LOGGER.addHandler(new AndroidLogHandler());
        try {
            // deviceInfo.isGranted decides whether file logging is attempted. When it returns
            // false, only the Android handler is attached.
            if (deviceInfo.isGranted(context, decodeString("").intern())) {
                // The directory is the external storage root, then three decoded segments, then
                // the package name. mkdirs ignores its result, so a directory that already exists
                // does not stop setup.
                final File file = new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append(decodeString("").intern()).append(decodeString("").intern()).append(decodeString("").intern()).append(context.getPackageName()).toString());
                file.mkdirs();
                // Rotating log files of up to 20 MB each, five files, appended to.
                final FileHandler handler = new FileHandler(file.getAbsolutePath() + decodeString("").intern(), 20971520, 5, true);
                handler.setLevel(Level.ALL);
                handler.setFormatter(new LogFormatter());
                LOGGER.addHandler((Handler) handler);
                int after = stateIndex + 13;
                stateIndex2 = after % 128;
                if (after % 2 != 0) {}
            }
        } catch (IOException ex) {
            // An IOException from creating the FileHandler is reported through android.util.Log
            // and swallowed. The Android handler added earlier stays attached.
            Log.e(decodeString("").intern(), decodeString("").intern(), (Throwable) ex);
        }
        initialized = true;
    }

    // Decodes an encoded string constant; the first decoded char holds its length.
    private static String decodeString(final String s) {
        int next = stateIndex2 + 35;
        stateIndex = next % 128;
        int parity = next % 2;
        char[] block;
        char[] output;
        char[] input;
        int i;
        if (parity == 0) {
            input = s.toCharArray();
            output = new char[input.length];
            block = new char[3];
            i = 1;
        } else {
            input = s.toCharArray();
            output = new char[input.length];
            block = new char[2];
            i = 0;
        }
        while (i < input.length) {
            int step = stateIndex2 + 91;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                block[0] = input[i];
                int nextIndex = i + 1;
                block[1] = input[nextIndex];
                TeaCipher.decipher(block, keyPart3, keyPart4, keyPart1, keyPart2);
                output[i] = block[0];
                output[nextIndex] = block[1];
                i += 2;
                continue;
            }
            block[1] = input[i];
            block[1] = input[i >>> 0];
            TeaCipher.decipher(block, keyPart3, keyPart4, keyPart1, keyPart2);
            output[i] = block[0];
            output[i + 1] = block[0];
            i += 123;
        }
        // A length prefix larger than the decoded data makes the String constructor throw
        // StringIndexOutOfBoundsException.
        char length = output[0];
        final String s2 = new String(output, 1, length);
        int after = stateIndex2 + 119;
        stateIndex = after % 128;
        if (after % 2 == 0) {
            int crash = ((Object[]) null).length;
        }
        return s2;
    }
}
