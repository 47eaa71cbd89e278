/*
 * Forwards java.util.logging records to Android's Log. publish maps each record's level to a Log
 * priority and prints the formatter's text under one tag. Any attached throwable's stack trace
 * follows as a second entry at the same priority. The constructor installs a LogFormatter, so
 * getFormatter is ready before any publish, and failures while mapping or printing go to Log.e
 * instead of reaching the logger.
 */
package com.fenronor.jedai.core.internal;

import android.util.Log;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

final class AndroidLogHandler extends Handler {
    private static long stringKey = 2932314024730673793L;

    AndroidLogHandler() {
        setFormatter(new LogFormatter(decode("").intern()));
    }

    /**
     * Each publish writes straight to Log and nothing is buffered, so close and flush have nothing
     * to do.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void publish(LogRecord record) {
        if (super.isLoggable(record)) {
            int logLevel;
            String tag = decode("").intern();
            // Maps java.util.logging levels to android.util.Log priorities
            try {
                int level = record.getLevel().intValue();
                // Thresholds follow the standard level values: SEVERE 1000 gives ERROR, WARNING
                // 900 gives WARN, INFO 800 gives INFO, and CONFIG 700 or anything finer gives
                // DEBUG.
                if (level >= 1000) {
                    logLevel = Log.ERROR;
                } else if (level >= 900) {
                    logLevel = Log.WARN;
                } else if (level >= 800) {
                    logLevel = Log.INFO;
                } else {
                    logLevel = Log.DEBUG;
                }
            } catch (RuntimeException e) {
                Log.e(decode("").intern(), decode("").intern(), e);
                return;
            }
            try {
                Log.println(logLevel, tag, getFormatter().format(record));
                // The stack trace is printed as a separate entry after the message, under the same
                // tag and priority.
                if (record.getThrown() != null) {
                    Log.println(logLevel, tag, Log.getStackTraceString(record.getThrown()));
                }
            } catch (RuntimeException e) {
                Log.e(decode("").intern(), decode("").intern(), e);
            }
        }
    }

    // Decodes a hidden string constant; the first four characters are the key prefix
    private static String decode(String encoded) {
        char[] chars = CharShuffle.shuffle(stringKey, encoded.toCharArray());
        for (int i = 4; i < chars.length; i++) {
            // The long product is narrowed to a char, so only its low 16 bits take part; position
            // i mixes in prefix char i % 4, and position 4 mixes in zero from the key because (4 -
            // 4) * stringKey is 0.
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * stringKey);
        }
        return new String(chars, 4, chars.length - 4);
    }
}
