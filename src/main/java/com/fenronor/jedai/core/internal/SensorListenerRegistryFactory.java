package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorListenerRegistryFactory implements Factory {

    private final Provider<SensorDispatcher> dispatcherProvider;

    private final Provider<DefaultPicker> pickerProvider;

    private final Provider<DefaultSensorSource> sourceProvider;

    private SensorListenerRegistryFactory(Provider<DefaultSensorSource> provider, Provider<SensorDispatcher> provider2, Provider<DefaultPicker> provider3) {
        this.sourceProvider = provider;
        this.dispatcherProvider = provider2;
        this.pickerProvider = provider3;
    }

    public static SensorListenerRegistryFactory create(Provider<DefaultSensorSource> provider, Provider<SensorDispatcher> provider2, Provider<DefaultPicker> provider3) {
        return new SensorListenerRegistryFactory(provider, provider2, provider3);
    }

    @Override
    public final Object get() {
        return new SensorListenerRegistry(this.sourceProvider.get(), this.dispatcherProvider.get(), this.pickerProvider.get());
    }
}
