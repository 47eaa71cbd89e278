/*
 * Picker that ignores the collection and returns the given candidate from both maxWith and
 * maxExcept, so selection always hands back the caller's own candidate.
 */
package com.fenronor.jedai.core.internal;

import android.support.annotation.NonNull;

import java.util.Collection;

import javax.inject.Inject;

public final class PassthroughSelector implements Picker {

    @Override
    public Acceptor maxWith(@NonNull Collection<Acceptor> collection, @NonNull Acceptor candidate) {
        return candidate;
    }

    @Override
    public Acceptor maxExcept(@NonNull Collection<Acceptor> collection, @NonNull Acceptor candidate) {
        return candidate;
    }

    @Inject
    public PassthroughSelector() {
    }
}
