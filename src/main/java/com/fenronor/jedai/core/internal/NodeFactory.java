/*
 * Stateless Dagger factory held as one shared INSTANCE; each get() builds a fresh
 * PassthroughSelector rather than caching one.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class NodeFactory implements Factory {
    private static final NodeFactory INSTANCE = new NodeFactory();

    public static NodeFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new PassthroughSelector();
    }
}
