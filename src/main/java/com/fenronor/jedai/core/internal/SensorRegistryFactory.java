/*
 * Dagger factory with no state: getInstance gives one shared factory, and each get builds a new
 * SensorRegistry with no dependencies.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class SensorRegistryFactory implements Factory<SensorRegistry> {

    private static final SensorRegistryFactory INSTANCE =
            new SensorRegistryFactory();

    public static SensorRegistryFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final SensorRegistry get() {
        return new SensorRegistry();
    }
}
