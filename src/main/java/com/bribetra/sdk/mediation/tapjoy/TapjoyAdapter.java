package com.bribetra.sdk.mediation.tapjoy;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.ads.AdEventInfo;
import com.bribetra.sdk.ads.format.AdFormatInfo;
import com.bribetra.sdk.ads.request.AdRequestInfo;
import com.bribetra.sdk.mediation.MediationAdapter;
import com.bribetra.sdk.mediation.MediationInfo;
import com.bribetra.sdk.mediation.MediationSettings;
import com.bribetra.sdk.mediation.banner.BannerInstance;
import com.bribetra.sdk.mediation.interstitial.InterstitialInstance;
import com.bribetra.sdk.mediation.loader.InterstitialLoader;
import com.bribetra.sdk.mediation.rewarded.RewardedInstance;

import org.json.JSONObject;

/**
 * The Tapjoy network adapter. It keeps the settings given to configure and, in its connection, the
 * Tapjoy connect state and live placements. Tapjoy ads load through their instance (TapjoyLoader), so
 * there is no loader, and Tapjoy has no banners here.
 */
public final class TapjoyAdapter implements MediationAdapter {

    final TapjoyConnection connection = new TapjoyConnection();
    TapjoySettings settings = null;

    @Override
    public String getName() {
        return "Tapjoy";
    }

    @Override
    public String getVersion(Context context) {
        return "2.2.2";
    }

    @Override
    public MediationSettings getSettings() {
        return settings;
    }

    @Override
    public InterstitialLoader createLoader(Context context, AdRequestInfo adRequestInfo, boolean mute) {
        return null;
    }

    @Override
    public BannerInstance createBanner(Context context) {
        return null;
    }

    @Override
    public InterstitialInstance createInterstitial(Activity activity) {
        TapjoyInterstitial instance = new TapjoyInterstitial(this);
        instance.activity = activity;
        return instance;
    }

    @Override
    public RewardedInstance createRewarded(Activity activity) {
        TapjoyRewarded instance = new TapjoyRewarded(this);
        instance.activity = activity;
        return instance;
    }

    @Override
    public void initialize(Context context) {
    }

    @Override
    public void configureFormat(Context context, AdFormatInfo adFormatInfo) {
    }

    @Override
    public void setConsent(AdEventInfo adEventInfo) {
    }

    /** Takes the Tapjoy settings (the SDK key under "apiKey") from the mediation config. */
    @Override
    public void configure(Context context, JSONObject mediationConfig) {
        settings = new TapjoySettings(mediationConfig.optString("apiKey", null));
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /** Available once configured. */
    @Override
    public boolean isAvailable() {
        return settings != null;
    }

    @Override
    public boolean isTestOnly() {
        return false;
    }

    @Override
    public MediationInfo getAdapterConfig() {
        return null;
    }
}
