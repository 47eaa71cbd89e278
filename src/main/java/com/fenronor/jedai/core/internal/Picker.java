/*
 * Chooses a maximum acceptor from a collection, either skipping one given acceptor or weighing the
 * result against a base.
 */
package com.fenronor.jedai.core.internal;

import android.support.annotation.NonNull;

import java.util.Collection;

public interface Picker {
    Acceptor maxExcept(@NonNull Collection<Acceptor> acceptors, @NonNull Acceptor except);

    Acceptor maxWith(@NonNull Collection<Acceptor> acceptors, @NonNull Acceptor base);
}
