package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements Factory {
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private static char gridSize = '\u0005';
    private static char[] grid = {};
    private final ThreadingModule module;

    private ExecutorFactory(ThreadingModule module) {
        this.module = module;
    }

    public static ExecutorFactory create(ThreadingModule module) {
        ExecutorFactory result = new ExecutorFactory(module);
        int counter = primaryCounter + 59;
        secondaryCounter = counter % 128;
        return result;
    }

    @Override
    public final Object get() {
        int counter = primaryCounter + 123;
        secondaryCounter = counter % 128;
        Executor provideExecutor = this.module.provideExecutor();
        char[] encoded = "".toCharArray();
        char[] table = grid;
        char size = gridSize;
        char[] decoded = new char[56];
        counter = secondaryCounter + 1;
        primaryCounter = counter % 128;
        // Decodes the message pairwise with the character grid
        for (int index = 0; index < 56; index += 2) {
            int first = encoded[index];
            int next = index + 1;
            int second = encoded[next];
            if (first != second) {
                int firstRow = first / size;
                int firstColumn = first % size;
                int secondRow = second / size;
                int secondColumn = second % size;
                if (firstColumn != secondColumn) {
                    if (firstRow == secondRow) {
                        counter = secondaryCounter + 41;
                        primaryCounter = counter % 128;
                        int firstShifted = (firstColumn + size - 1) % size;
                        int secondShifted = (secondColumn + size - 1) % size;
                        decoded[index] = table[firstRow * size + firstShifted];
                        decoded[next] = table[secondRow * size + secondShifted];
                    } else {
                        decoded[index] = table[firstRow * size + secondColumn];
                        decoded[next] = table[secondRow * size + firstColumn];
                    }
                } else {
                    counter = secondaryCounter + 89;
                    primaryCounter = counter % 128;
                    int firstShifted = (firstRow + size - 1) % size;
                    int secondShifted = (secondRow + size - 1) % size;
                    decoded[index] = table[firstShifted * size + firstColumn];
                    decoded[next] = table[secondShifted * size + secondColumn];
                }
            } else {
                counter = secondaryCounter + 81;
                primaryCounter = counter % 128;
                if (counter % 2 == 0) {
                    decoded[index] = (char) (first >>> 56);
                    decoded[index << 0] = (char) (second << 56);
                } else {
                    first -= 116;
                    decoded[index] = (char) first;
                    second -= 116;
                    decoded[next] = (char) second;
                }
            }
        }
        return Preconditions.checkNotNull(provideExecutor, new String(decoded).intern());
    }
}
