// STAND-IN: what RtbInterstitial and RtbRewarded share. The real-time-bidding ad server they would load
// from can't be had here, so no ad ever fills: load() reports no fill, and the instance is never ready.
package com.bribetra.sdk.mediation.rtb;

import android.app.Activity;

import com.bribetra.sdk.mediation.AdInstance;
import com.bribetra.sdk.mediation.AdapterConfig;
import com.bribetra.sdk.mediation.MediationAdContext;
import com.bribetra.sdk.mediation.MediationAdapter;
import com.bribetra.sdk.mediation.MediationError;
import com.bribetra.sdk.mediation.MediationEvent;

import org.json.JSONObject;

abstract class RtbInstance implements AdInstance {

    private final RtbAdapter adapter;
    private MediationAdContext adContext = null;
    Activity activity = null;

    RtbInstance(RtbAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void setAdContext(MediationAdContext adContext) {
        this.adContext = adContext;
    }

    @Override
    public final void load() {
        if (adContext != null) {
            adContext.onAdFailed(new MediationError(this, MediationError.ErrorCode.NO_FILL, "No RTB ad server"));
        }
    }

    @Override
    public final boolean isSupportedFormat(int format) {
        return false;
    }

    @Override
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void setEventListener(MediationEvent event) {
    }

    @Override
    public final void parseConfig(JSONObject adapterConfig) {
    }

    @Override
    public final AdapterConfig getConfig() {
        return null;
    }

    @Override
    public final void initPlacement() {
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void release() {
        activity = null;
    }

    @Override
    public final MediationAdapter getAdapter() {
        return adapter;
    }

    @Override
    public final void show() {
    }
}
