package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class DefaultInstanceFactory implements Factory {
    private static final DefaultInstanceFactory instance = new DefaultInstanceFactory();

    @Override
    public final Object get() {
        return new DeviceInfoImpl();
    }

    public static DefaultInstanceFactory create() {
        return instance;
    }
}
