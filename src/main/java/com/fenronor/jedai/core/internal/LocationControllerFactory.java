/*
 * Asks ReportingModule for a LocationController built from a SyncController and passes it through
 * Preconditions.checkNotNull. The check's message is built on every get() from a char table and a
 * long key.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationControllerFactory implements Factory {
    private static long messageKey = 5728120496425211186L;
    private static char[] encryptedMessage = {};

    private final ReportingModule module;
    private final Provider<SyncController> configProvider;

    private LocationControllerFactory(ReportingModule locationModule, Provider<SyncController> provider) {
        this.module = locationModule;
        this.configProvider = provider;
    }

    public static LocationControllerFactory create(ReportingModule locationModule, Provider<SyncController> provider) {
        return new LocationControllerFactory(locationModule, provider);
    }

    @Override
    public final Object get() {
        LocationController controller = this.module.provideLocationController(this.configProvider.get());
        // decrypts the null-check error message
        char[] message = new char[56];
        for (int i = 0; i < 56; i++) {
            // The cast keeps only the low 16 bits of the long XOR, so any wrap in i * messageKey
            // does not change those bits.
            message[i] = (char) (encryptedMessage[i] ^ i * messageKey);
        }
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null; otherwise the controller is returned as is.
        return Preconditions.checkNotNull(controller, new String(message).intern());
    }
}
