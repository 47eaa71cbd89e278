package com.fenronor.jedai.core.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitRecorderFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<VisitUploader> firstProvider;
    private final Provider<VisitBuffer> secondProvider;
    private final Provider<PoiRepository> thirdProvider;
    private final Provider<AppSettings> fourthProvider;
    private final Provider<LocationService> fifthProvider;
    private final Provider<PoiSource> sixthProvider;
    private final Provider<DeviceIdProvider> seventhProvider;

    private VisitRecorderFactory(Provider<Context> contextProvider, Provider<VisitUploader> firstProvider, Provider<VisitBuffer> secondProvider, Provider<PoiRepository> thirdProvider, Provider<AppSettings> fourthProvider, Provider<LocationService> fifthProvider, Provider<PoiSource> sixthProvider, Provider<DeviceIdProvider> seventhProvider) {
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }

    public static VisitRecorderFactory create(Provider<Context> contextProvider, Provider<VisitUploader> firstProvider, Provider<VisitBuffer> secondProvider, Provider<PoiRepository> thirdProvider, Provider<AppSettings> fourthProvider, Provider<LocationService> fifthProvider, Provider<PoiSource> sixthProvider, Provider<DeviceIdProvider> seventhProvider) {
        return new VisitRecorderFactory(contextProvider, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider);
    }

    @Override
    public final Object get() {
        return new VisitRecorder(this.contextProvider.get(), this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get(), this.seventhProvider.get());
    }
}
