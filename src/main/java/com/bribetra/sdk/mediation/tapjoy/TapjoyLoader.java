package com.bribetra.sdk.mediation.tapjoy;

import android.app.Activity;

import com.bribetra.sdk.mediation.AdInstance;
import com.tapjoy.Tapjoy;

/** Starts one instance's load: Tapjoy gets the activity to show in, then the placement is made and requested. */
final class TapjoyLoader {

    private final AdInstance instance;
    private final Activity activity;

    TapjoyLoader(AdInstance instance, Activity activity) {
        this.instance = instance;
        this.activity = activity;
    }

    void load() {
        Tapjoy.setActivity(activity);
        instance.initPlacement();
    }
}
