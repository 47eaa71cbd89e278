/*
 * Supplies the mediation layer with factories that build a loader, banner, interstitial and
 * rewarded instance, each tied to this adapter, and reads its settings from the shared SdkManager
 * config. The interstitial and rewarded factories put the caller's Activity straight into the new
 * instance's package-visible field before returning it. The initialize, format, consent and JSON
 * configure hooks do nothing, and the adapter always reports itself enabled, available and not
 * test-only.
 */
package com.bribetra.sdk.mediation.rtb;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.ads.AdEventInfo;
import com.bribetra.sdk.ads.request.AdRequestInfo;
import com.bribetra.sdk.ads.format.AdFormatInfo;
import com.bribetra.sdk.manager.SdkManager;
import com.bribetra.sdk.mediation.MediationAdapter;
import com.bribetra.sdk.mediation.MediationInfo;
import com.bribetra.sdk.mediation.MediationSettings;
import com.bribetra.sdk.mediation.loader.InterstitialLoader;
import com.bribetra.sdk.mediation.interstitial.InterstitialInstance;
import com.bribetra.sdk.mediation.banner.BannerInstance;
import com.bribetra.sdk.mediation.rewarded.RewardedInstance;

import org.json.JSONObject;

public final class RtbAdapter implements MediationAdapter {

    @Override
    public final String getName() {
        return "RTB";
    }

    @Override
    public final String getVersion(Context context) {
        return "2.2.2";
    }

    @Override
    public final MediationSettings getSettings() {
        // Looked up from the SdkManager singleton on every call; this adapter keeps no copy of the
        // settings.
        return SdkManager.getInstance().getConfig(true, true).rtbSettings;
    }

    @Override
    public final InterstitialLoader createLoader(Context context, AdRequestInfo pAdRequestInfo, boolean mute) {
        // Each call builds a new loader, passing this adapter along with the request info and mute
        // flag unchanged.
        return new RtbLoader(this, context, pAdRequestInfo, mute);
    }

    @Override
    public final BannerInstance createBanner(Context pContext) {
        return new RtbBanner(this, pContext);
    }

    @Override
    public final InterstitialInstance createInterstitial(Activity activity) {
        RtbInterstitial instance = new RtbInterstitial(this);
        // Set through the field rather than a setter, so the instance already holds the Activity
        // when it is returned.
        instance.activity = activity;
        return instance;
    }

    @Override
    public final RewardedInstance createRewarded(Activity activity) {
        RtbRewarded instance = new RtbRewarded(this);
        instance.activity = activity;
        return instance;
    }

    @Override
    public final void initialize(Context pContext) {
    }

    @Override
    public final void configureFormat(Context pContext, AdFormatInfo pAdFormatInfo) {
    }

    @Override
    public final void setConsent(AdEventInfo pAdEventInfo) {
    }

    @Override
    public final void configure(Context pContext, JSONObject pMediationConfig) {
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final boolean isTestOnly() {
        return false;
    }

    @Override
    public final MediationInfo getAdapterConfig() {
        // Returns null, so callers must cope with this adapter having no adapter config.
        return null;
    }

}
