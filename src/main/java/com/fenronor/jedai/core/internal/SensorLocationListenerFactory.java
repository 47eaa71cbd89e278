/*
 * Dagger factory that takes the LocationTracker from its provider and returns it as a
 * SensorLocationListener after a null check. The check's message is built at run time from a byte
 * string and a static character table. A failure anywhere in get is rethrown unchanged through
 * rethrow.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorLocationListenerFactory implements Factory<SensorLocationListener> {

    private final CoreModule module;

    private final Provider<LocationTracker> trackerProvider;

    private SensorLocationListenerFactory(CoreModule coreModule, Provider<LocationTracker> provider) {

        module = coreModule;
        this.trackerProvider = provider;
    }

    public static SensorLocationListenerFactory create(CoreModule coreModule, Provider<LocationTracker> provider) {

        return new SensorLocationListenerFactory(coreModule, provider);
    }

    @Override
    public SensorLocationListener get() {
        try {
            LocationTracker tracker = this.trackerProvider.get();
            // ISO-8859-1 maps each character to one byte. getBytes declares a checked
            // UnsupportedEncodingException, which is why the body sits in a try block.
            byte[] bytes = "".getBytes("ISO-8859-1");
            // The null-check message is stored reversed as offsets into the character table.
            int length = bytes.length;
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                // Bytes are read from the end backwards. Each byte value plus 127 indexes the
                // table, and shift is subtracted. Example: a last byte of 0 makes chars[0] equal
                // table[127] - 150.
                chars[i] = (char) (table[bytes[length - 1 - i] + 127] - shift);
            }
            return Preconditions.checkNotNull(
                    tracker, new String(chars).intern()
            );
        } catch (Throwable thrown) {
            // The throw keyword only satisfies Java's rule that the method must end. rethrow
            // itself throws first.
            throw rethrow(thrown);
        }
    }

    private static char[] table = {};
    private static int shift = 150;

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
