/*
 * Handles activity-transition broadcasts from Google Play services activity recognition and turns
 * vehicle enter and exit events into calls that switch an injected TransitionHandler on or off.
 * Each delivery first gets its dependencies from the JedAIApiWrapperThreadSafe component, then
 * unpacks the transition result and applies its events in order.
 */
package com.fenronor.jedai.core.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenronor.jedai.core.api.JedAIApiWrapperThreadSafe;
import com.fenronor.jedai.core.internal.LoggerFactory;
import com.fenronor.jedai.core.internal.TransitionHandler;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import java.util.List;

import javax.inject.Inject;

public class TransitionBroadcastReceiver
extends BroadcastReceiver
{
    private static int flowState;
    private static int flowCounter;
    @Inject
    public TransitionHandler activityMonitor;
    
    static {
        flowCounter = 1;
        String string = TransitionBroadcastReceiver.class.getName();
        // Creates the shared LoggerFactory on first use, whichever class loads first, then
        // registers a logger under this class's name.
        if (LoggerFactory.instance == null) {
            LoggerFactory.instance = new LoggerFactory();
            int n = flowState + 57;
            flowCounter = n % 128;
        }
        LoggerFactory.instance.getOrCreate(string);
        int n = flowState + 97;
        flowCounter = n % 128;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs before any intent check, so activityMonitor is set before the loop below
        // uses it.
        JedAIApiWrapperThreadSafe.getInstance(context.getApplicationContext()).component.injectTransitionReceiver(this);
        if (intent == null) {
            return;
        }
        // Broadcasts with no transition result, or one that fails to extract, end here without
        // touching the handler.
        if (!ActivityTransitionResult.hasResult(intent)) {
            return;
        }
        ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
        if (result == null) {
            return;
        }
        List<ActivityTransitionEvent> events = result.getTransitionEvents();
        // Events apply in list order, so an exit followed by an enter in one batch leaves the
        // handler active.
        for (ActivityTransitionEvent event : events) {
            Object[] eventInfo = new Object[]{event.getActivityType(), event.getTransitionType()};
            // only activity type 0 (in vehicle) is handled
            if (event.getActivityType() != 0) {
                continue;
            }
            // transition type 1 is an exit, 0 an enter
            if (event.getTransitionType() == 1) {
                this.activityMonitor.setActive(false);
            }
            if (event.getTransitionType() == 0) {
                this.activityMonitor.setActive(true);
            }
        }
    }
}
