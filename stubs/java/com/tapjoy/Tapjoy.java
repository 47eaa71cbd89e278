// STAND-IN for the Tapjoy SDK's entry point (com.tapjoy.Tapjoy), which no registry serves. It runs on
// this machine only: connect accepts any non-empty SDK key, and its ad server has content for every
// placement unless setFill(false) says otherwise. Everything is synchronous.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

public final class Tapjoy {

    private static boolean connected = false;
    private static boolean fill = true;
    static Activity activity = null;

    private Tapjoy() {
    }

    public static void connect(Context context, String sdkKey, TJConnectListener listener) {
        connected = sdkKey != null && !sdkKey.isEmpty();
        if (connected) {
            listener.onConnectSuccess();
        } else {
            listener.onConnectFailure();
        }
    }

    public static boolean isConnected() {
        return connected;
    }

    /** The activity content is shown over. */
    public static void setActivity(Activity shownOver) {
        activity = shownOver;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }

    /** Stand-in hook: whether the stand-in's ad server has content for the placements requested next. */
    public static void setFill(boolean hasContent) {
        fill = hasContent;
    }

    static boolean hasFill() {
        return fill;
    }
}
