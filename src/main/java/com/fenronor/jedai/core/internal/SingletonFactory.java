/*
 * create always returns one shared factory instance, while get builds a new DefaultInjectable on
 * every call.
 */
package com.fenronor.jedai.core.internal;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<DefaultInjectable> {
    private static final SingletonFactory INSTANCE = new SingletonFactory();
    
    public static SingletonFactory create(){
        return INSTANCE;
    }

    @Override
    public final DefaultInjectable get() {
        return new DefaultInjectable();
    }
}
