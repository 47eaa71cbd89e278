package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class InstanceFactory2 implements Factory<SensorRegistry> {

    private static final InstanceFactory2 INSTANCE =
            new InstanceFactory2();

    public static InstanceFactory2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final SensorRegistry get() {
        return new SensorRegistry();
    }
}
