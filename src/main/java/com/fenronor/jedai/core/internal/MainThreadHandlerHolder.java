/*
 * Singleton that holds the Handler the injector binds under the name "main".
 */
package com.fenronor.jedai.core.internal;

import android.os.Handler;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public final class MainThreadHandlerHolder {
    public final Handler mainHandler;

    @Inject
    public MainThreadHandlerHolder(@Named("main") Handler handler) {
        this.mainHandler = handler;
    }
}
