package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenFactory implements Factory {

    private static char gridSize = '\u0005';
    private static char[] cipherTable = {};

    private final AlarmModule module;
    private final Provider<WatchdogScheduler> provider;

    private TokenFactory(final AlarmModule serviceModule, Provider<WatchdogScheduler> provider) {
        this.module = serviceModule;
        this.provider = provider;
    }

    public static TokenFactory create(final AlarmModule serviceModule, Provider<WatchdogScheduler> provider) {
        return new TokenFactory(serviceModule, provider);
    }

    @Override
    public final Object get() {
        Scheduler scheduler = module.provideScheduler(provider.get());
        // decrypts the null-check error message with a pairwise grid cipher
        char[] encrypted = "".toCharArray();
        char[] table = cipherTable;
        char size = gridSize;
        char[] message = new char[56];
        for (int i = 0; i < 56; i += 2) {
            int first = encrypted[i];
            int next = i + 1;
            int second = encrypted[next];
            if (first == second) {
                first -= 43;
                message[i] = (char) first;
                second -= 43;
                message[next] = (char) second;
            } else {
                int firstRow = first / size;
                int firstColumn = first % size;
                int secondRow = second / size;
                int secondColumn = second % size;
                if (firstColumn == secondColumn) {
                    int shiftedFirstRow = (firstRow + size - 1) % size;
                    int shiftedSecondRow = (secondRow + size - 1) % size;
                    message[i] = table[shiftedFirstRow * size + firstColumn];
                    message[next] = table[shiftedSecondRow * size + secondColumn];
                } else if (firstRow == secondRow) {
                    int shiftedFirstColumn = (firstColumn + size - 1) % size;
                    int shiftedSecondColumn = (secondColumn + size - 1) % size;
                    message[i] = table[firstRow * size + shiftedFirstColumn];
                    message[next] = table[secondRow * size + shiftedSecondColumn];
                } else {
                    message[i] = table[firstRow * size + secondColumn];
                    message[next] = table[secondRow * size + firstColumn];
                }
            }
        }
        return Preconditions.checkNotNull(scheduler, new String(message).intern());
    }
}
