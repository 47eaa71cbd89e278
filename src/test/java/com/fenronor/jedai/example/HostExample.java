/*
 * Runs a host app's part for JedAI under Robolectric: setup and getInstance run directly, and
 * every later call goes through step, which prints a result or where the call stopped and returns
 * null, so one failing call never ends the run. The DevTools calls run only when getDevTools gave
 * an object, and event registration and start are undone in reverse order at the end. Nothing is
 * asserted, so the test fails only if setup, getInstance or building a step's name throws.
 */
package com.fenronor.jedai.example;

import android.app.Application;
import android.database.Cursor;

import com.fenronor.jedai.common.DevTools;
import com.fenronor.jedai.common.EventConfig;
import com.fenronor.jedai.common.JedAIEventListener;
import com.fenronor.jedai.common.JedAILogLevel;
import com.fenronor.jedai.common.SimulatedVisitConfig;
import com.fenronor.jedai.common.contracts.VisitHistoryContract;
import com.fenronor.jedai.core.api.JedAI;
import com.fenronor.jedai.core.contentprovider.JedAIContentProvider;

import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * README example: does a host app's part for the location SDK (JedAI) and prints how far each call gets.
 * The SDK's hidden strings are emptied, so most calls stop inside it; each step prints what it threw and the
 * SDK line where that began.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        JedAI.setup(app);
        JedAI jedai = JedAI.getInstance();
        System.out.println("setup, getInstance: " + (jedai != null ? "a JedAI" : "null"));

        JedAIEventListener listener = event -> System.out.println("event " + event.getEventType());
        step("start", () -> { jedai.start(); return "posted"; });
        step("registerEvents", () -> {
            // ORs the six lowest bit flags into one mask, 63.
            jedai.registerEvents(listener, new EventConfig.Builder().onEventTypes(1 | 2 | 4 | 8 | 16 | 32).build());
            return "posted";
        });
        // step gives null both when getDevTools returns null and when it throws, so the else
        // branch covers either case.
        DevTools tools = step("getDevTools", jedai::getDevTools);
        if (tools != null) {
            step("setLogLevel", () -> { tools.setLogLevel(JedAILogLevel.INFO); return "done"; });
            step("simulateEvent", () -> {
                tools.simulateEvent(new SimulatedVisitConfig.Builder().setCoordinates(40.4093, 49.8671)
                        .setAccuracy(20f).setVisitStart(new Date()));
                return "done";
            });
            step("clearVisitsDatabase", () -> { tools.clearVisitsDatabase(); return "done"; });
        } else {
            System.out.println("setLogLevel, simulateEvent, clearVisitsDatabase: not reached (no DevTools)");
        }
        step("getPoiList", jedai::getPoiList);
        step("refreshPoiDB", () -> jedai.refreshPoiDB(() -> System.out.println("POI database updated")));
        // The step name calls getContentUri outside step, so a throw there ends run() instead of
        // being printed.
        step("query " + VisitHistoryContract.getContentUri(app), () -> {
            Cursor c = app.getContentResolver().query(VisitHistoryContract.getContentUri(app),
                    VisitHistoryContract.PROJECTION_ALL, null, null, null);
            return c == null ? "null (no provider declared)" : c.getCount() + " rows";
        });
        // Runs after the query, so that query sees no provider for the authority; the printed
        // result is the provider object setupContentProvider returns.
        step("declaring JedAIContentProvider", () -> Robolectric.setupContentProvider(JedAIContentProvider.class,
                VisitHistoryContract.getAuthority(app)));
        step("unregisterEvents", () -> { jedai.unregisterEvents(listener); return "posted"; });
        step("stop", () -> { jedai.stop(); return "posted"; });
    }

    // Runs one call; prints its result, or what it threw and the first SDK line of the throw's root.
    private static <T> T step(String name, Callable<T> call) {
        try {
            T result = call.call();
            System.out.println(name + ": " + result);
            return result;
        } catch (Throwable t) {
            Throwable root = t;
            // Follows getCause to the innermost throwable, whose stack shows where the failure
            // began.
            while (root.getCause() != null) {
                root = root.getCause();
            }
            String at = "";
            for (StackTraceElement e : root.getStackTrace()) {
                // The prefix also matches this example's own package, so a throw raised inside a
                // step's lambda, such as a NullPointerException from a null jedai, points at
                // HostExample.
                if (e.getClassName().startsWith("com.fenronor.jedai.")) {
                    at = " at " + e.getFileName() + ":" + e.getLineNumber();
                    break;
                }
            }
            System.out.println(name + " stops: " + t.getClass().getSimpleName()
                    + (root != t ? " <- " + root.getClass().getSimpleName() : "") + at);
            // A null return means either a throw or a null result; callers cannot tell which.
            return null;
        }
    }
}
