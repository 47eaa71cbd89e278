package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceFactory6 implements Factory<SensorLocationListener> {

    private final CoreModule module;

    private final Provider<LocationTracker> trackerProvider;

    private ServiceFactory6(CoreModule coreModule, Provider<LocationTracker> provider) {

        module = coreModule;
        this.trackerProvider = provider;
    }

    public static ServiceFactory6 create(CoreModule coreModule, Provider<LocationTracker> provider) {

        return new ServiceFactory6(coreModule, provider);
    }

    @Override
    public SensorLocationListener get() {
        try {
            LocationTracker tracker = this.trackerProvider.get();
            byte[] bytes = "".getBytes("ISO-8859-1");
            // The null-check message is stored reversed as offsets into the character table.
            int length = bytes.length;
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (table[bytes[length - 1 - i] + 127] - shift);
            }
            return Preconditions.checkNotNull(
                    tracker, new String(chars).intern()
            );
        } catch (Throwable thrown) {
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
