/*
 * Implemented once per ad network; the mediation layer reads its flags and settings and gets ad
 * instances from its factories. A factory may return null for a format the network lacks, as
 * TapjoyAdapter does for loaders and banners.
 */
package com.bribetra.sdk.mediation;

import android.app.Activity;
import android.content.Context;

import com.bribetra.sdk.ads.AdEventInfo;
import com.bribetra.sdk.ads.format.AdFormatInfo;
import com.bribetra.sdk.ads.request.AdRequestInfo;
import com.bribetra.sdk.mediation.banner.BannerInstance;
import com.bribetra.sdk.mediation.interstitial.InterstitialInstance;
import com.bribetra.sdk.mediation.loader.InterstitialLoader;
import com.bribetra.sdk.mediation.rewarded.RewardedInstance;

import org.json.JSONObject;

/** One ad network's plug-in: identity, flags, settings, set-up hooks and ad factories. */
public interface MediationAdapter {
    String getName();

    String getVersion(Context context);

    MediationSettings getSettings();

    InterstitialLoader createLoader(Context context, AdRequestInfo adRequestInfo, boolean mute);

    BannerInstance createBanner(Context context);

    InterstitialInstance createInterstitial(Activity activity);

    RewardedInstance createRewarded(Activity activity);

    void initialize(Context context);

    void configureFormat(Context context, AdFormatInfo adFormatInfo);

    void setConsent(AdEventInfo adEventInfo);

    /**
     * TapjoyAdapter reads "apiKey" from this config here, and reports isAvailable only after this
     * call.
     */
    void configure(Context context, JSONObject mediationConfig);

    boolean isEnabled();

    boolean isAvailable();

    boolean isTestOnly();

    /**
     * May be null, as TapjoyAdapter returns.
     */
    MediationInfo getAdapterConfig();
}
