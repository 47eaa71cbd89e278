package com.fenronor.jedai.core.internal;

import android.support.annotation.NonNull;

import java.util.Collection;

/**
 * Merges location requests (ValueSample) into the most demanding one: the shortest interval and the
 * shortest distance among them.
 */
public final class MinBoundsMerger implements Picker {

    public MinBoundsMerger() {
    }

    @Override
    public Acceptor maxWith(@NonNull Collection<Acceptor> acceptors, @NonNull Acceptor base) {
        ValueSample merged = copy(base);
        for (Acceptor acceptor : acceptors) {
            merge(merged, acceptor);
        }
        return merged;
    }

    @Override
    public Acceptor maxExcept(@NonNull Collection<Acceptor> acceptors, @NonNull Acceptor except) {
        ValueSample merged = null;
        for (Acceptor acceptor : acceptors) {
            if (acceptor == except) {
                continue;
            }
            if (merged == null) {
                merged = copy(acceptor);
            } else {
                merge(merged, acceptor);
            }
        }
        return merged != null ? merged : new ValueSample();
    }

    private static ValueSample copy(Acceptor acceptor) {
        ValueSample sample = (ValueSample) acceptor;
        return new ValueSample(sample.timestamp, sample.accuracy);
    }

    private static void merge(ValueSample merged, Acceptor acceptor) {
        ValueSample sample = (ValueSample) acceptor;
        merged.timestamp = Math.min(merged.timestamp, sample.timestamp);
        merged.accuracy = Math.min(merged.accuracy, sample.accuracy);
    }
}
