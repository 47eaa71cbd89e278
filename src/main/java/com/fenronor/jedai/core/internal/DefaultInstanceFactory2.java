package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class DefaultInstanceFactory2 implements Factory<DefaultPreferenceStore> {
    private static final DefaultInstanceFactory2 INSTANCE = new DefaultInstanceFactory2();

    @Override
    public final DefaultPreferenceStore get() {
        return new DefaultPreferenceStore();
    }

    public static DefaultInstanceFactory2 create() {
        return INSTANCE;
    }
}
