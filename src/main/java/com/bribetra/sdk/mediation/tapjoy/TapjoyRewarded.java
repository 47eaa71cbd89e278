/*
 * Wraps a Tapjoy placement as a rewarded instance for the mediation layer. The config from
 * parseConfig and an activity must be in place before initPlacement, which connects through the
 * adapter's shared connection and then creates and registers the placement that show plays. load
 * passes this instance and its activity to a fresh TapjoyLoader. The TapjoyHelper holds the ad
 * context and handles request results. Show, dismiss, video error and video completion reach the
 * RewardedListener, and release unregisters the placement and forgets the activity.
 */
package com.bribetra.sdk.mediation.tapjoy;

import android.app.Activity;

import com.bribetra.sdk.exception.config.ConfigException;
import com.bribetra.sdk.exception.config.MissingConfigException;
import com.bribetra.sdk.mediation.AdapterConfig;
import com.bribetra.sdk.mediation.MediationAdContext;
import com.bribetra.sdk.mediation.MediationAdapter;
import com.bribetra.sdk.mediation.MediationError;
import com.bribetra.sdk.mediation.MediationEvent;
import com.bribetra.sdk.mediation.rewarded.RewardedInstance;
import com.bribetra.sdk.mediation.rewarded.RewardedListener;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.Tapjoy;

import org.json.JSONObject;

public final class TapjoyRewarded implements RewardedInstance {

    /**
     * Adapter shared across instances; initPlacement reads its settings and both initPlacement and
     * release use its connection.
     */
    private TapjoyAdapter adapter = null;
    Activity activity = null;
    private TapjoyConfig config = null;
    private TJPlacement placement = null;
    /**
     * Bound to this instance when constructed; it keeps the ad context and receives request
     * success, failure and content-ready events.
     */
    TapjoyHelper helper = new TapjoyHelper(this);

    public TapjoyRewarded(TapjoyAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Stays null until setListener; each forwarding callback checks it, so events that arrive
     * before then are lost.
     */
    RewardedListener listener = null;

    @Override
    public final void setAdContext(MediationAdContext pAdContext) {
        this.helper.adContext = pAdContext;
    }

    @Override
    public final void load() {
        // Builds a new loader per call with the activity current at that moment, null if none was
        // set.
        new TapjoyLoader(this, this.activity).load();
    }

    @Override
    public final void setActivity(Activity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public final void setEventListener(MediationEvent pMediationEvent) {
    }

    @Override
    public final void setListener(RewardedListener pRewardedListener) {
        this.listener = pRewardedListener;
    }

    @Override
    public final void parseConfig(JSONObject pAdapterConfig) throws ConfigException {
        // Rejects a null JSON object with MissingConfigException; a valid object replaces any
        // config parsed before.
        if (pAdapterConfig == null) {
            throw new MissingConfigException("Tapjoy");
        }
        this.config = new TapjoyConfig(pAdapterConfig);
    }

    @Override
    public final AdapterConfig getConfig() {
        return this.config;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void initPlacement() {
        // The activity, config and adapter settings must already be set; a null here throws.
        this.adapter.connection.initialize(this.activity.getApplicationContext(), this.adapter.settings.apiKey);

        this.placement = Tapjoy.getPlacement(this.config.placementName, this.placementListener);
        this.placement.setMediationName("BribeTra");
        this.placement.setAdapterVersion("2.2.2");
        this.placement.setVideoListener(this.videoListener);
        // Registered with the adapter's connection so release can unregister this same placement.
        this.adapter.connection.registerPlacement(this.placement);
    }

    @Override
    public final boolean isReady() {
        // False until initPlacement has run and again after release; in between, Tapjoy's
        // content-ready state is returned.
        return this.placement != null && this.placement.isContentReady();
    }

    @Override
    public final boolean isSupportedFormat(int pFormat) {
        // Reports no format as supported, whatever the value passed.
        return false;
    }

    @Override
    public final void release() {
        // The null check lets release run safely before initPlacement or a second time; clearing
        // the video listener stops completion and error events from reaching this instance.
        if (this.placement != null) {
            this.placement.setVideoListener(null);
            this.adapter.connection.unregisterPlacement(this.placement);
        }
        // Cleared whether or not a placement existed, so isReady is false afterwards.
        this.placement = null;
        this.activity = null;
    }

    @Override
    public final MediationAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public final void show() {
        // Needs the placement from initPlacement; called before it or after release, this throws
        // NullPointerException.
        this.placement.showContent();
    }

    /**
     * Request outcomes and content readiness go to the helper, and show and dismiss go to the
     * listener; reward requests are acknowledged and purchase requests ignored.
     */
    private final TJPlacementListener placementListener = new TJPlacementListener() {
        @Override
        public final void onRequestSuccess(TJPlacement tjPlacement) {
            TapjoyRewarded.this.helper.onRequestSuccess(tjPlacement);
        }

        @Override
        public final void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
            TapjoyRewarded.this.helper.onRequestFailure(tjError);
        }

        @Override
        public final void onContentReady(TJPlacement tjPlacement) {
            TapjoyRewarded.this.helper.onContentReady();
        }

        @Override
        public final void onContentShow(TJPlacement tjPlacement) {
            if (TapjoyRewarded.this.listener != null) {
                TapjoyRewarded.this.listener.onShown();
            }
        }

        @Override
        public final void onContentDismiss(TJPlacement tjPlacement) {
            if (TapjoyRewarded.this.listener != null) {
                TapjoyRewarded.this.listener.onClosed(TapjoyRewarded.this);
            }
        }

        @Override
        public final void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String productId) { }

        @Override
        public final void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String itemId, int quantity) {
            // Marks Tapjoy's reward action as completed straight away; the item id and quantity
            // are not used.
            tjActionRequest.completed();
        }
    };

    /**
     * A video error becomes an UNKNOWN MediationError carrying Tapjoy's message, and video
     * completion triggers onCompleted; video start is ignored.
     */
    private final TJPlacementVideoListener videoListener = new TJPlacementVideoListener() {

        @Override
        public final void onVideoStart(TJPlacement tjPlacement) { }

        @Override
        public final void onVideoError(TJPlacement tjPlacement, String message) {
            if (TapjoyRewarded.this.listener != null) {
                MediationError error = new MediationError(TapjoyRewarded.this, MediationError.ErrorCode.UNKNOWN, message);
                TapjoyRewarded.this.listener.onError(TapjoyRewarded.this, error);
            }
        }

        @Override
        public final void onVideoComplete(TJPlacement tjPlacement) {
            if (TapjoyRewarded.this.listener != null) {
                TapjoyRewarded.this.listener.onCompleted();
            }
        }
    };

}
