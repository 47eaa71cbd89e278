/*
 * Wakes the SDK when an alarm broadcast arrives by posting an initialize task, then a
 * settings-refresh task, to the handler of the JedAIApiWrapperThreadSafe instance for the
 * application context. onReceive does no work itself, so it returns at once and both tasks run
 * later on the handler's thread.
 */
package com.fenronor.jedai.core.watchdog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe;
import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe.InitializeRunnable;
import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe.RefreshSettingsRunnable;
import com.fenronor.jedai.core.internal.LoggerFactory;

public class AlarmReceiver
extends BroadcastReceiver {
    private static int flowState;
    private static int flowCounter;

    static {
        flowCounter = 1;
        String string = AlarmReceiver.class.getName();
        // Creates the shared LoggerFactory if needed and registers a logger under this class's
        // name.
        if (LoggerFactory.instance == null) {
            LoggerFactory.instance = new LoggerFactory();
            int n = flowState + 87;
            flowCounter = n % 128;
        }
        LoggerFactory.instance.getOrCreate(string);
        int n = flowState + 17;
        flowCounter = n % 128;
        if (n % 2 == 0) {
            // deliberately fails with a NullPointerException on this path
            Object[] nothing = null;
            int length = nothing.length;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is tolerated; its action then counts as absent and is recorded as an empty
        // string.
        String action = intent != null ? intent.getAction() : null;
        Object[] actionInfo = new Object[]{action != null ? action : ""};
        JedAIApiWrapperThreadSafe jedAIApiWrapperThreadSafe = JedAIApiWrapperThreadSafe.getInstance(context.getApplicationContext());
        // A Handler runs undelayed posts in queue order, so when both land on the same handler,
        // refresh runs after initialize.
        jedAIApiWrapperThreadSafe.handler.post(new InitializeRunnable(jedAIApiWrapperThreadSafe));
        JedAIApiWrapperThreadSafe jedAIApiWrapperThreadSafe2 = JedAIApiWrapperThreadSafe.getInstance(context.getApplicationContext());
        jedAIApiWrapperThreadSafe2.handler.post(new RefreshSettingsRunnable(jedAIApiWrapperThreadSafe2));
    }
}
