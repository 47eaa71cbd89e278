/*
 * Runnable walkthrough of the host side of the two mediation adapters, written as a Robolectric
 * test so it has an Activity. It configures Tapjoy, then takes an interstitial and a rewarded
 * instance through setListener, setAdContext, parseConfig, load, show and release. It then hands
 * RTB its settings through SdkManager and prints SdkInfo. Nothing is asserted: one Printer
 * receives every callback, so the printed order shows the order of events.
 */
package com.bribetra.example;

import android.app.Activity;

import com.bribetra.sdk.exception.config.MissingConfigException;
import com.bribetra.sdk.manager.SdkConfig;
import com.bribetra.sdk.manager.SdkManager;
import com.bribetra.sdk.mediation.MediationAdContext;
import com.bribetra.sdk.mediation.MediationError;
import com.bribetra.sdk.mediation.MediationSettings;
import com.bribetra.sdk.mediation.interstitial.InterstitialInstance;
import com.bribetra.sdk.mediation.interstitial.InterstitialListener;
import com.bribetra.sdk.mediation.rewarded.RewardedInstance;
import com.bribetra.sdk.mediation.rewarded.RewardedListener;
import com.bribetra.sdk.mediation.rtb.RtbAdapter;
import com.bribetra.sdk.mediation.tapjoy.TapjoyAdapter;
import com.bribetra.sdk.sdkinfo.SdkInfo;
import com.bribetra.sdk.util.AppUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** README example: does the mediation host's part for the Tapjoy and RTB adapters and prints what it gets. */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TapjoyAdapter tapjoy = new TapjoyAdapter();
        // configure reads the key from "apiKey"; with an empty key, later loads fail with "Tapjoy
        // is not connected".
        tapjoy.configure(activity, new JSONObject().put("apiKey", "example-sdk-key"));
        Printer printer = new Printer();

        InterstitialInstance interstitial = tapjoy.createInterstitial(activity);
        // The listener and ad context are attached before parseConfig and load, so load results
        // have somewhere to go.
        interstitial.setListener(printer);
        interstitial.setAdContext(printer);
        // placementName is required; parseConfig throws ConfigException when it is absent.
        interstitial.parseConfig(new JSONObject().put("placementName", "level_end"));
        interstitial.load();
        interstitial.show();
        // release drops this ad's placement from the adapter's connection.
        interstitial.release();

        RewardedInstance rewarded = tapjoy.createRewarded(activity);
        rewarded.setListener(printer);
        rewarded.setAdContext(printer);
        rewarded.parseConfig(new JSONObject().put("placementName", "extra_letters"));
        rewarded.load();
        // For a rewarded ad, show also reports onCompleted before onClosed.
        rewarded.show();
        rewarded.release();

        try {
            // A null config throws MissingConfigException, which is caught here only to print it.
            tapjoy.createInterstitial(activity).parseConfig(null);
        } catch (MissingConfigException e) {
            System.out.println("parseConfig(null): " + e);
        }

        SdkConfig config = new SdkConfig();
        // An empty anonymous MediationSettings is enough, because the adapter only hands the
        // object back.
        config.rtbSettings = new MediationSettings() { };
        // RtbAdapter reads its settings from SdkManager's current config on every call, so the
        // config must be on the singleton before getSettings.
        SdkManager.getInstance().setConfig(config);
        RtbAdapter rtb = new RtbAdapter();
        // Prints true when the adapter returns the same object that was put in the config.
        System.out.println("RTB settings are SdkManager's: " + (rtb.getSettings() == config.rtbSettings));
        InterstitialInstance rtbAd = rtb.createInterstitial(activity);
        rtbAd.setAdContext(printer);
        rtbAd.load();

        // Setting the package key adds a "pk" field to the SdkInfo JSON.
        AppUtils.setPackageKey(activity.getPackageName());
        System.out.println("SdkInfo: " + SdkInfo.Factory.create().toJson());
    }

    /**
     * One object serves as both listener types and as the ad context; the overloads of onClosed
     * and onError tell interstitial from rewarded by their parameter type.
     */
    static final class Printer implements InterstitialListener, RewardedListener, MediationAdContext {
        @Override public void onAdLoaded() { System.out.println("onAdLoaded"); }
        @Override public void onAdFailed(MediationError e) { System.out.println("onAdFailed " + e.code + " " + e.message); }
        @Override public void onShown() { System.out.println("onShown"); }
        @Override public void onCompleted() { System.out.println("onCompleted"); }
        @Override public void onClosed(InterstitialInstance ad) { System.out.println("onClosed interstitial"); }
        @Override public void onClosed(RewardedInstance ad) { System.out.println("onClosed rewarded"); }
        @Override public void onError(InterstitialInstance ad, MediationError e) { System.out.println("onError " + e.code + " " + e.message); }
        @Override public void onError(RewardedInstance ad, MediationError e) { System.out.println("onError " + e.code + " " + e.message); }
    }
}
