/*
 * Dagger factory for LazyService. get takes one value from each of six providers and passes them
 * to ManagerModule.providePoiTracker. It then returns the result through
 * Preconditions.checkNotNull, whose message is built on each call by a pairwise substitution over
 * a square char table. create also advances the static counters rotation and counter.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<LazyService> {
    private final ManagerModule module;
    /**
     * Side length of the square table, so a cell is found at row * size + column.
     */
    private static char gridSize = 5;
    private final Provider<PoiLocationManager> sourceProvider;
    private static int rotation = 1;

    private static int counter;
    private final Provider<PoiWeightCalculator> engineProvider;

    private final Provider<LocationChangeFilter> connectorProvider;

    private final Provider<PoiLocationCache> cacheProvider;

    private final Provider<ListenerRegistrar> serviceProvider;

    private final Provider<Clock> sessionProvider;

    /**
     * Read as a size by size grid of output chars.
     */
    private static char[] alphabet = new char[] {
    };

    private SessionManagerFactory(
            ManagerModule module,
            Provider<PoiLocationManager> sourceProvider,
            Provider<PoiWeightCalculator> engineProvider,
            Provider<LocationChangeFilter> connectorProvider,
            Provider<PoiLocationCache> cacheProvider,
            Provider<ListenerRegistrar> serviceProvider,
            Provider<Clock> sessionProvider) {

        this.module = module;
        this.sourceProvider = sourceProvider;
        this.engineProvider = engineProvider;
        this.connectorProvider = connectorProvider;
        this.cacheProvider = cacheProvider;
        this.serviceProvider = serviceProvider;
        this.sessionProvider = sessionProvider;
    }

    public static SessionManagerFactory create(
            ManagerModule module,
            Provider<PoiLocationManager> sourceProvider,
            Provider<PoiWeightCalculator> engineProvider,
            Provider<LocationChangeFilter> connectorProvider,
            Provider<PoiLocationCache> cacheProvider,
            Provider<ListenerRegistrar> serviceProvider,
            Provider<Clock> sessionProvider) {

        SessionManagerFactory instance = new SessionManagerFactory(
                module,
                sourceProvider,
                engineProvider,
                connectorProvider,
                cacheProvider,
                serviceProvider,
                sessionProvider
        );

        // counter starts at 0, so the first create sets rotation to 121.
        int next = counter + 121;
        rotation = next % 128;
        next = next % 2;

        return instance;
    }

    @Override
    public final LazyService get() {

        // The providers are called before the message is built, once per get.
        LazyService instance = module.providePoiTracker(
                sourceProvider.get(),
                engineProvider.get(),
                connectorProvider.get(),
                cacheProvider.get(),
                serviceProvider.get(),
                sessionProvider.get()
        );

        String code = "";
        char[] chars = code.toCharArray();

        char[] map = alphabet;
        char size = gridSize;

        // The message has a fixed length of 56 chars, processed as 28 pairs.
        char[] decoded = new char[56];
        int i = 0;

        while (i < 56) {
            char a = chars[i];
            char b = chars[i + 1];

            // A pair of equal chars skips the table, and each char is lowered by 67.
            if (a == b) {
                decoded[i] = (char) (a - 67);
                decoded[i + 1] = (char) (b - 67);
            } else {

                // Each char gives a row and a column. With size 5, a = 13 gives row 2 and column
                // 3.
                int x1 = a / size;
                int y1 = a % size;
                int x2 = b / size;
                int y2 = b % size;

                // Same column: both rows move back one and wrap, so row 0 becomes (0 + 5 - 1) % 5
                // = 4.
                if (y1 == y2) {
                    int k = rotation + 43;
                    counter = k % 128;
                    k %= 2;

                    x1 = (x1 + size - 1) % size;
                    x2 = (x2 + size - 1) % size;

                    decoded[i] = map[x1 * size + y1];
                    decoded[i + 1] = map[x2 * size + y2];
                } else if (x1 == x2) {
                    int k = rotation + 109;
                    counter = k % 128;
                    k = k % 2;

                    int nx1 = (y1 + size - 1) % size;
                    int nx2 = (y2 + size - 1) % size;
                    y1 = nx1;
                    y2 = nx2;

                    decoded[i] = map[x1 * size + y1];
                    decoded[i + 1] = map[x2 * size + y2];

                    k = rotation + 41;
                    counter = k % 128;
                    k = k % 2;
                } else {
                    // Otherwise each char keeps its row and takes the other char's column.
                    decoded[i] = map[x1 * size + y2];
                    decoded[i + 1] = map[x2 * size + y1];
                }
            }

            i += 2;
        }

        String output = new String(decoded);
        // Returns the instance unchanged when it is not null. The message is used only in the
        // NullPointerException thrown for a null.
        return Preconditions.checkNotNull(
                instance,
                output.intern()
        );
    }
}
