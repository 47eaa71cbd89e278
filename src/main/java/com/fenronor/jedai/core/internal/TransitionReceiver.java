/*
 * Receives system broadcasts registered by TransitionHandler.start and hands each intent to an
 * IntentActionHandler running on the main thread, so activity source calls always happen there.
 */
package com.fenronor.jedai.core.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

final class TransitionReceiver extends BroadcastReceiver {

    final TransitionHandler transitionHandler;

    TransitionReceiver(TransitionHandler transitionHandler) {
        this.transitionHandler = transitionHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MainThreadHandlerHolder handler = transitionHandler.handlerHolder;

        Runnable handle = new IntentActionHandler(this, intent);

        // Runs inline when already on the main looper; otherwise it posts and returns at once, so
        // handling finishes after onReceive.
        if (Looper.myLooper() == handler.mainHandler.getLooper()) {
            handle.run();
        } else {
            handler.mainHandler.post(handle);
        }
    }
}
