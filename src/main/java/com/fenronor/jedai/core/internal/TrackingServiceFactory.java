/*
 * Dagger factory for SensorRecordStore. get passes the CachedStringStore from its provider to
 * RequestModule.provideClient and returns the result through Preconditions.checkNotNull. The
 * message for checkNotNull is built by the same 5 by 5 pairwise table loop used by
 * SessionManagerFactory, except that equal pairs are lowered by 28.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingServiceFactory implements Factory<SensorRecordStore> {
    private final RequestModule module;
    private static int shiftSeed = 1;
    private final Provider<CachedStringStore> clientProvider;

    private static int counter;

    private static char gridSize = 5;

    private static char[] alphabet = new char[] {
    };

    private TrackingServiceFactory(
            RequestModule module,
            Provider<CachedStringStore> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static TrackingServiceFactory create(
            RequestModule module,
            Provider<CachedStringStore> clientProvider) {
        TrackingServiceFactory instance = new TrackingServiceFactory(module, clientProvider);
        // With shiftSeed at 1, counter becomes 60.
        int current = shiftSeed + 59;
        counter = current % 128;
        current = current % 2;
        return instance;
    }

    @Override
    public final SensorRecordStore get() {
        SensorRecordStore instance = module.provideClient(clientProvider.get());

        String key = "";

        char[] array = key.toCharArray();
        char[] board = alphabet;
        char n = gridSize;

        char[] result = new char[56];
        int i = 0;

        // Walks the 56 output chars two at a time.
        while (i < 56) {
            int shift = shiftSeed + 93;
            counter = shift % 128;
            shift = shift % 2;

            char a = array[i];
            char b = array[i + 1];

            if (a == b) {
                // Equal chars are both lowered by 28 without a table lookup.
                a -= 28;
                result[i] = a;
                result[i + 1] = (char) (b - 28);
            } else {

                // Row is the char divided by n and column is the remainder. For example, 7 with n
                // 5 gives row 1 and column 2.
                int x = a / n;
                int y = a % n;
                int ix = b / n;
                int iy = b % n;

                // Same column: both rows step back one, and row 0 wraps to row 4.
                if (y == iy) {
                    x = (x + n - 1) % n;
                    ix = (ix + n - 1) % n;
                    result[i] = board[x * n + y];
                    result[i + 1] = board[ix * n + iy];

                    int out = shiftSeed + 23;
                    counter = out % 128;
                    out = out % 2;
                } else if (x == ix) {
                    y = (y + n - 1) % n;
                    iy = (iy + n - 1) % n;
                    result[i] = board[x * n + y];
                    result[i + 1] = board[ix * n + iy];
                } else {
                    // Otherwise the two chars swap columns and keep their rows.
                    result[i] = board[x * n + iy];
                    result[i + 1] = board[ix * n + y];
                }
            }

            i += 2;
        }

        String msg = new String(result);
        // The instance is returned as is when it is not null, and the message appears only in the
        // exception.
        return Preconditions.checkNotNull(
                instance,
                msg.intern()
        );
    }
}
