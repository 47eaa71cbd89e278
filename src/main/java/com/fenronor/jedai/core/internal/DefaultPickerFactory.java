/*
 * Stateless singleton Dagger factory whose raw get returns a new DefaultPicker each time. The
 * factory is reached through getInstance.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class DefaultPickerFactory implements Factory {
    private static final DefaultPickerFactory INSTANCE = new DefaultPickerFactory();

    public static DefaultPickerFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object get() {
        return new DefaultPicker();
    }
}
