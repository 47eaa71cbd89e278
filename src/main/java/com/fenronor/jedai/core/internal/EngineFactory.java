package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class EngineFactory implements Factory {
    private static final EngineFactory INSTANCE = new EngineFactory();

    public static EngineFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new DefaultPicker();
    }
}
