package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncControllerFactory implements Factory<LocationService> {
    private static int firstCharSeed = 975863496;
    private static int indexOffset = -1151014956;
    private static int lengthSeed = 85;
    private static byte[] encodedBytes = {};
    private final Provider<Clock> taskProvider;
    private final Provider<EventBus> storeProvider;
    private final Provider<LocationProvider2> modeProvider;
    private final Provider<DatabaseHelper2> sourceProvider;
    private final Provider<AppSettings> dispatcherProvider;
    private final Provider<LazyService> settingsProvider;
    private final SensorHubModule module;

    private SyncControllerFactory(SensorHubModule module, Provider<Clock> taskProvider, Provider<EventBus> storeProvider, Provider<LocationProvider2> modeProvider, Provider<DatabaseHelper2> sourceProvider, Provider<AppSettings> dispatcherProvider, Provider<LazyService> settingsProvider) {

        this.module = module;
        this.taskProvider = taskProvider;
        this.storeProvider = storeProvider;
        this.modeProvider = modeProvider;
        this.sourceProvider = sourceProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SyncControllerFactory create(SensorHubModule module, Provider<Clock> taskProvider, Provider<EventBus> storeProvider, Provider<LocationProvider2> modeProvider, Provider<DatabaseHelper2> sourceProvider, Provider<AppSettings> dispatcherProvider, Provider<LazyService> settingsProvider) {
        return new SyncControllerFactory(module, taskProvider, storeProvider, modeProvider, sourceProvider,
                dispatcherProvider, settingsProvider);
    }

    @Override
    public final LocationService get() {
        LocationService service = module.provideSensorHub(taskProvider.get(), storeProvider.get(), modeProvider.get(),
                sourceProvider.get(), dispatcherProvider.get(), settingsProvider.get());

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
