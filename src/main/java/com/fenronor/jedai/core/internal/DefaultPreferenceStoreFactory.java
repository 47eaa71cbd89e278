/*
 * Stateless Dagger factory: create hands back one shared factory, while each get constructs a new
 * DefaultPreferenceStore, so the factory itself caches nothing.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class DefaultPreferenceStoreFactory implements Factory<DefaultPreferenceStore> {
    private static final DefaultPreferenceStoreFactory INSTANCE = new DefaultPreferenceStoreFactory();

    @Override
    public final DefaultPreferenceStore get() {
        return new DefaultPreferenceStore();
    }

    public static DefaultPreferenceStoreFactory create() {
        return INSTANCE;
    }
}
