/*
 * Looks up request providers by key. find returns a new DeviceReportBuilder, built from the seven
 * injected dependencies, when the key equals one decoded string, and null for any other key.
 * decodeString rebuilds strings on demand from a byte table, a mask and a seed. Only static
 * counters persist between calls, so each match yields a fresh builder.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Named;

public final class RequestFactoryImpl implements ResourceLookup {
    private static int shift = 80;
    private static int counter = 0;
    private static byte[] data = {};
    private static int offset = 1891567442;
    private static int index = 1;
    private static int seed = -1897700445;
    private final String baseUrl;
    private final Context context;
    private final DeviceIdProvider device;
    private final DeviceInfoJsonWriter statsWriter;
    private final SettingsStore settingsStore;
    private final InstallIdStore installIdStore;
    private final Clock clock;

    static {
        index = (counter + 3) % 128;
    }

    @Inject
    public RequestFactoryImpl(Context context, @Named("BaseUrl") String baseUrl, SettingsStore settingsStore, Clock clock, InstallIdStore installIdStore, DeviceIdProvider deviceIdProvider, DeviceInfoJsonWriter deviceInfoJsonWriter) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.settingsStore = settingsStore;
        this.clock = clock;
        this.installIdStore = installIdStore;
        this.device = deviceIdProvider;
        this.statsWriter = deviceInfoJsonWriter;
    }

    @Override
    public final RequestProvider find(@NonNull String str) {
        decodeString((byte) 31, 1897700512, -59, -1891567442).intern();
        Object[] args = new Object[1];
        args[0] = str;
        int match = -1;
        // The hash comparison rejects most keys cheaply. equals is still needed because different
        // strings can share a hash code.
        if (str.hashCode() == 79141744 && str.equals(decodeString((byte) 105, 1897700510, -58, -1891567422).intern())) {
            index = (counter + 99) % 128;
            match = 0;
        }
        // Any key that fails either test gets null, so callers must check the result.
        if (match != 0) {
            decodeString((byte) 89, 1897700515, -53, -1891567401).intern();
            Object[] unmatchedArgs = new Object[1];
            unmatchedArgs[0] = str;
            index = (counter + 71) % 128;
            return null;
        }
        return new DeviceReportBuilder(this.context, this.baseUrl, this.settingsStore, this.clock, this.installIdStore, this.device, this.statsWriter);
    }

    // Decodes a hidden string as running sums of masked table entries.
    private static String decodeString(byte mask, int first, int lengthDelta, int tableIndex) {
        StringBuilder sb = new StringBuilder();
        // When lengthDelta brings the sum to -1, the length is read from the table instead; for
        // example, -81 with shift 80 gives -1.
        int length = lengthDelta + shift;
        int extra = 0;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            index = (counter + 67) % 128;
            if (data != null) {
                length = (byte) (data[offset + tableIndex] + shift);
            } else {
                length = (short) (((short[]) null)[offset + tableIndex] + shift);
            }
        }
        // A zero or negative length yields the empty string.
        if (length > 0) {
            // start is offset + tableIndex + length - 2, and reading moves down from there. A
            // length of 3 reads the entries at start and start - 1.
            int start = tableIndex + length - 2 + offset;
            if (lengthFromTable) {
                int next = counter + 69;
                index = next % 128;
                if (next % 2 != 0) {
                    extra = 1;
                }
            } else {
                index = (counter + 89) % 128;
            }
            int position = start + extra;
            // Only the first character comes straight from first + seed. Each later one adds the
            // next masked entry to the previous character, so one wrong entry shifts every
            // character after it.
            char c = (char) (first + seed);
            sb.append(c);
            for (int count = 1; count < length; count++) {
                if (data == null) {
                    c += (short) ((short[]) null)[position] ^ mask;
                    position--;
                } else {
                    c += data[position] ^ mask;
                    position--;
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
