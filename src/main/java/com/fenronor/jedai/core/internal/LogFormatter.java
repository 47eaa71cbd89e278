/*
 * Formats java.util.logging records as one line each: epoch millis, a formatted date, logger name,
 * record thread ID, current thread name, localized level and formatted message, joined by a
 * separator, then a decoded terminator and, when the record carries a throwable, its stack trace.
 * The date pattern, default separator and terminator come from decodeString. One Date and one
 * DateFormat are reused across calls, which is why format is synchronized.
 */
package com.fenronor.jedai.core.internal;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

final class LogFormatter extends Formatter {
    /**
     * The one-argument constructor first assigns the decoded default, then overwrites it with the
     * caller's value.
     */
    private String separator;
    /**
     * Reused for every record through setTime instead of allocating per line; guarded by format's
     * lock.
     */
    private Date date;
    /**
     * SimpleDateFormat keeps internal state while formatting, so shared use needs format's lock;
     * Locale.ENGLISH keeps month and day names the same on every device.
     */
    private DateFormat dateFormat;

    LogFormatter() {
        this.date = new Date();
        this.dateFormat = new SimpleDateFormat(decodeString("").intern(), Locale.ENGLISH);
        this.separator = decodeString("").intern();
    }

    LogFormatter(String separator) {
        this.date = new Date();
        this.dateFormat = new SimpleDateFormat(decodeString("").intern(), Locale.ENGLISH);
        // default separator, replaced by the given one
        this.separator = decodeString("").intern();
        this.separator = separator;
    }

    @Override
    public final synchronized String format(LogRecord logRecord) {
        StringBuilder sb = new StringBuilder();
        // getMillis appears twice: raw as the first field and formatted through the Date as the
        // second.
        sb.append(logRecord.getMillis());
        sb.append(this.separator);
        this.date.setTime(logRecord.getMillis());
        sb.append(this.dateFormat.format(this.date));
        sb.append(this.separator);
        sb.append(logRecord.getLoggerName());
        sb.append(this.separator);
        // The record's stored thread ID can differ from the next field, the name of the thread
        // running format, when a handler formats on another thread.
        sb.append(logRecord.getThreadID());
        sb.append(this.separator);
        sb.append(Thread.currentThread().getName());
        sb.append(this.separator);
        sb.append(logRecord.getLevel().getLocalizedName());
        sb.append(this.separator);
        sb.append(formatMessage(logRecord));
        sb.append(decodeString("").intern());
        if (logRecord.getThrown() != null) {
            try {
                StringWriter stringWriter = new StringWriter();
                // Printing into a StringWriter keeps the trace in the same string; closing the
                // PrintWriter flushes it before toString.
                PrintWriter printWriter = new PrintWriter(stringWriter);
                logRecord.getThrown().printStackTrace(printWriter);
                printWriter.close();
                sb.append(stringWriter.toString());
            } catch (Exception e) {
                // If capturing the trace fails, the error goes to logcat and the line is returned
                // without the trace.
                Log.e(decodeString("").intern(), decodeString("").intern(), e);
                return sb.toString();
            }
            int step = flowState + 73;
            flowSeed = step % 128;
            if (step % 2 == 0) {}
        }
        return sb.toString();
    }

    private static int flowState;
    private static boolean useSourceBytes = true;
    private static int keyOffset = 89;
    private static boolean useCharIndices = true;
    private static int flowSeed = 1;
    private static char[] alphabet = {};

    private static String decodeString(String source) {
        try {
            byte[] indices = source.getBytes("");
            char[] table = alphabet;
            int offset = keyOffset;
            boolean fromBytes = useSourceBytes;
            int index = 0;
            if ((fromBytes ? 0 : 1) != 0) {
                if (useCharIndices) {
                    int length = ((Object[]) null).length;
                    char[] chars = new char[length];
                    for (; index < length; index++) {
                        int step = flowState + 45;
                        flowSeed = step % 128;
                        int parity = step % 2;
                        chars[index] = (char) (table[((char[]) null)[length - 1 - index] - 127] - offset);
                    }
                    String decoded = new String(chars);
                    int step = flowState + 47;
                    flowSeed = step % 128;
                    if (step % 2 == 0) {
                        try {
                            ((LogFormatter) null).baseHashCode();
                            return decoded;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return decoded;
                }
                int length = ((Object[]) null).length;
                char[] chars = new char[length];
                for (; index < length; index++) {
                    int step = flowState + 45;
                    flowSeed = step % 128;
                    int parity = step % 2;
                    chars[index] = (char) (table[((int[]) null)[length - 1 - index] - 127] - offset);
                }
                return new String(chars);
            }
            int step = flowState + 71;
            flowSeed = step % 128;
            int parity = step % 2;
            int length = indices.length;
            char[] chars = new char[length];
            while ((index < length ? 91 : 31) != 31) {
                int next = flowSeed + 23;
                flowState = next % 128;
                if (next % 2 != 0) {
                    chars[index] = (char) (table[indices[length + 1 + index] >>> 90] * offset);
                    index += 25;
                    continue;
                }
                // Reads source bytes from the end, shifts each by 127 to index alphabet and
                // subtracts keyOffset, so output order is reversed; a last byte b gives chars[0] =
                // alphabet[b + 127] - 89.
                chars[index] = (char) (table[indices[length - 1 - index] + 127] - offset);
                index++;
            }
            return new String(chars);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unwrapped, so the method needs no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
