/*
 * Builds crash reports and hands them to a LocationController, and logs errors through one
 * AppLogger shared by the class. The static initializer fetches that logger once from the shared
 * LoggerFactory instance. reportException wraps a throwable, its severity and a handled flag in a
 * fresh CrashReportFactory and passes it to the controller's addReporter. logException writes the
 * error to the log, reports it as handled, then calls stop on the controller. The log message text
 * comes from decodeString.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.support.annotation.VisibleForTesting;

import com.fenronor.jedai.core.crashreporting.CrashReportFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CrashReporter {
    private static int counter = 0;
    private static boolean initialized = true;
    private static int index = 1;
    /**
     * Final and static, so the static block must assign it exactly once before any instance
     * exists.
     */
    public static final AppLogger log;
    private static boolean ready = true;
    private static int shift = 117;
    /**
     * Lookup table read by decodeString: each input byte selects an entry, and shift is subtracted
     * from it.
     */
    private static char[] alphabet = {};
    private final LocationController queue;
    private final Context context;
    private final InstallIdStore installIdStore;
    private final DeviceIdProvider deviceInfo;

    static {
        String name = CrashReporter.class.getName();
        // Creates the shared LoggerFactory on first use so getLogger below has an instance to
        // call.
        if (LoggerFactory.instance == null) {
            LoggerFactory.instance = new LoggerFactory();
            index = (counter + 71) % 128;
        }
        log = LoggerFactory.instance.getLogger(name);
        int next = counter + 79;
        index = next % 128;
        if (next % 2 == 0) {
            int result = 15 / 0;
        }
    }

    @VisibleForTesting
    @Inject
    public CrashReporter(LocationController locationController, Context context, InstallIdStore installIdStore, DeviceIdProvider deviceIdProvider) {
        this.queue = locationController;
        this.context = context;
        this.installIdStore = installIdStore;
        this.deviceInfo = deviceIdProvider;
        // The controller is stopped as soon as the reporter is built.
        this.queue.stop();
    }

    public final void reportException(Throwable th, CrashReportFactory.Severity severity, boolean handled) {
        // A new factory per call, so the throwable, severity and handled flag set below belong to
        // this report alone.
        CrashReportFactory crashReportFactory = new CrashReportFactory(this.context, this.installIdStore, this.deviceInfo);
        crashReportFactory.throwable = th;
        crashReportFactory.severity = severity;
        crashReportFactory.handled = handled;
        this.queue.addReporter(crashReportFactory);
        int next = counter + 37;
        index = next % 128;
        if (next % 2 == 0) {
            int result = 67 / 0;
        }
    }

    public final void logException(Throwable th, CrashReportFactory.Severity severity) {
        counter = (index + 65) % 128;
        // Order per call: log entry first, then a report marked handled, then stop on the
        // controller.
        log.logError(th, decodeString("").intern(), severity);
        reportException(th, severity, true);
        this.queue.stop();
        int next = counter + 13;
        index = next % 128;
        if (next % 2 == 0) {
            ((CrashReporter) null).hashCode();
        }
    }

    // Decodes a hidden string by reverse lookup in the character table.
    public static String decodeString(String str) {
        try {
            byte[] bytes = str.getBytes("ISO-8859-1");
            char[] table = alphabet;
            int delta = shift;
            // ready is never reassigned in this class, so mode is always 49 and the byte loop at
            // the end does the work.
            int mode = ready ? 49 : 61;
            int position = 0;
            if (mode == 61) {
                if (!initialized) {
                    int count = ((Object[]) null).length;
                    char[] chars = new char[count];
                    while (position < count) {
                        chars[position] = (char) (table[((int[]) null)[(count - 1) - position] - 127] - delta);
                        position++;
                    }
                    String result = new String(chars);
                    int next = index + 1;
                    counter = next % 128;
                    if (next % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    return result;
                }
                int count = ((Object[]) null).length;
                char[] chars = new char[count];
                counter = (index + 45) % 128;
                while (position < count) {
                    chars[position] = (char) (table[((char[]) null)[(count - 1) - position] - 127] - delta);
                    position++;
                }
                return new String(chars);
            }
            int count = bytes.length;
            char[] chars = new char[count];
            while (position < count) {
                // Walks the bytes from last to first, so the output comes out reversed. Adding
                // Byte.MAX_VALUE moves the signed byte into the table's index range; for example,
                // byte 0 reads table[127].
                chars[position] = (char) (table[bytes[(count - 1) - position] + Byte.MAX_VALUE] - delta);
                position++;
            }
            return new String(chars);
        } catch (Throwable th) {
            // rethrow lets checked exceptions such as UnsupportedEncodingException leave without a
            // throws clause. The throw keyword tells the compiler the method ends here.
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to the inferred T makes the compiler accept rethrowing any Throwable
     * unchanged. It never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
