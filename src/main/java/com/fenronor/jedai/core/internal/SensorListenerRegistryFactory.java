/*
 * Dagger factory that builds a new SensorListenerRegistry on every get call. Each call fetches a
 * fresh DefaultSensorSource, SensorDispatcher and DefaultPicker from their providers.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorListenerRegistryFactory implements Factory {

    private final Provider<SensorDispatcher> dispatcherProvider;

    private final Provider<DefaultPicker> pickerProvider;

    private final Provider<DefaultSensorSource> sourceProvider;

    private SensorListenerRegistryFactory(Provider<DefaultSensorSource> sourceProvider, Provider<SensorDispatcher> dispatcherProvider, Provider<DefaultPicker> pickerProvider) {
        this.sourceProvider = sourceProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.pickerProvider = pickerProvider;
    }

    public static SensorListenerRegistryFactory create(Provider<DefaultSensorSource> sourceProvider, Provider<SensorDispatcher> dispatcherProvider, Provider<DefaultPicker> pickerProvider) {
        return new SensorListenerRegistryFactory(sourceProvider, dispatcherProvider, pickerProvider);
    }

    @Override
    public final Object get() {
        // Arguments are passed in source, dispatcher, picker order, the same order create and the
        // constructor take. This order must match SensorListenerRegistry's constructor.
        return new SensorListenerRegistry(this.sourceProvider.get(), this.dispatcherProvider.get(), this.pickerProvider.get());
    }
}
