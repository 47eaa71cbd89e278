package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationServiceFactory implements Factory<LocationService> {
    private static int firstCharSeed = 975863496;
    private static int indexOffset = -1151014956;
    private static int lengthSeed = 85;
    private static byte[] encodedBytes = {};
    private final Provider<Clock> clockProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ListenerRegistrar> locationProviderProvider;
    private final Provider<LocationRecorder> recorderProvider;
    private final Provider<AppSettings> settingsProvider;
    private final Provider<LazyService> lazyServiceProvider;
    private final SensorHubModule module;

    private LocationServiceFactory(SensorHubModule module, Provider<Clock> clockProvider, Provider<EventBus> eventBusProvider, Provider<ListenerRegistrar> locationProviderProvider, Provider<LocationRecorder> recorderProvider, Provider<AppSettings> settingsProvider, Provider<LazyService> lazyServiceProvider) {

        this.module = module;
        this.clockProvider = clockProvider;
        this.eventBusProvider = eventBusProvider;
        this.locationProviderProvider = locationProviderProvider;
        this.recorderProvider = recorderProvider;
        this.settingsProvider = settingsProvider;
        this.lazyServiceProvider = lazyServiceProvider;
    }

    public static LocationServiceFactory create(SensorHubModule module, Provider<Clock> clockProvider, Provider<EventBus> eventBusProvider, Provider<ListenerRegistrar> locationProviderProvider, Provider<LocationRecorder> recorderProvider, Provider<AppSettings> settingsProvider, Provider<LazyService> lazyServiceProvider) {
        return new LocationServiceFactory(module, clockProvider, eventBusProvider, locationProviderProvider, recorderProvider,
                settingsProvider, lazyServiceProvider);
    }

    @Override
    public final LocationService get() {
        LocationService service = module.provideLocationService(clockProvider.get(), eventBusProvider.get(), locationProviderProvider.get(),
                recorderProvider.get(), settingsProvider.get(), lazyServiceProvider.get());

        // The null-check message is decoded from the encoded byte table.
        StringBuilder message = new StringBuilder();
        int length = lengthSeed - 29;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (encodedBytes != null) {
                length = (byte) (encodedBytes[indexOffset + 1151014956] + lengthSeed);
            } else {
                length = (short) (((short[]) null)[indexOffset + 1151014956] + lengthSeed);
            }
        }
        if (length > 0) {
            int index = 1151014956 + length - 2 + indexOffset + (lengthFromTable ? 1 : 0);
            char c = (char) (firstCharSeed - 975863429);
            message.append(c);
            for (int i = 1; i < length; i++) {
                if (encodedBytes != null) {
                    c += (byte) encodedBytes[index] ^ 0x66;
                } else {
                    c += (short) ((short[]) null)[index] ^ 0x66;
                }
                index--;
                message.append(c);
            }
        }
        return Preconditions.checkNotNull(service, message.toString().intern());
    }

}
