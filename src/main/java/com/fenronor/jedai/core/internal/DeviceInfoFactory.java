/*
 * Singleton Dagger factory, reached through create, whose raw get builds a new DeviceInfoImpl on
 * every call.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class DeviceInfoFactory implements Factory {
    private static final DeviceInfoFactory instance = new DeviceInfoFactory();

    @Override
    public final Object get() {
        return new DeviceInfoImpl();
    }

    public static DeviceInfoFactory create() {
        return instance;
    }
}
