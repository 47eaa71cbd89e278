/*
 * Dagger factory that builds a SensorListenerRegistry from a PressureSensor, a BarometerListener
 * and a PassthroughSelector, each from its own Provider. create only stores the providers. Each
 * get call reads all three again and returns a new registry.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectorFactory implements Factory {
    private final Provider<PressureSensor> firstProvider;
    private final Provider<BarometerListener> secondProvider;
    private final Provider<PassthroughSelector> thirdProvider;

    private CollectorFactory(Provider<PressureSensor> firstProvider, Provider<BarometerListener> secondProvider, Provider<PassthroughSelector> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static CollectorFactory create(Provider<PressureSensor> firstProvider, Provider<BarometerListener> secondProvider, Provider<PassthroughSelector> thirdProvider) {
        return new CollectorFactory(firstProvider, secondProvider, thirdProvider);
    }

    @Override
    public final Object get() {
        // Arguments are fetched in constructor order: sensor, listener, then selector.
        return new SensorListenerRegistry(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
