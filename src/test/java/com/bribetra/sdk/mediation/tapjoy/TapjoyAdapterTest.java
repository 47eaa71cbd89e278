/*
 * Tests TapjoyAdapter together with the Tapjoy classes it uses, where the static Tapjoy.setFill
 * switch decides whether placements get content. A Recorder implements both listener interfaces
 * and MediationAdContext and appends one short string per callback to calls, so each test compares
 * the exact order of events. setUp gives every test an activity and an adapter configured with a
 * non-empty key.
 */
package com.bribetra.sdk.mediation.tapjoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bribetra.sdk.exception.config.ConfigException;
import com.bribetra.sdk.exception.config.MissingConfigException;
import com.bribetra.sdk.mediation.AdInstance;
import com.bribetra.sdk.mediation.MediationAdContext;
import com.bribetra.sdk.mediation.MediationError;
import com.bribetra.sdk.mediation.interstitial.InterstitialInstance;
import com.bribetra.sdk.mediation.interstitial.InterstitialListener;
import com.bribetra.sdk.mediation.rewarded.RewardedInstance;
import com.bribetra.sdk.mediation.rewarded.RewardedListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TapjoyAdapterTest {

    /**
     * Filled in callback order; JUnit builds a new test instance per test, so every test starts
     * with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    private final Recorder recorder = new Recorder();
    private Activity activity;
    private TapjoyAdapter adapter;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = configured("key");
    }

    @After
    public void tearDown() {
        // setFill is static, so restoring it stops one test's no-fill setting from reaching later
        // tests.
        Tapjoy.setFill(true);
    }

    @Test
    public void interstitialLoadsShowsClosesAndIsReleased() throws Exception {
        InterstitialInstance ad = adapter.createInterstitial(activity);
        ad.setListener(recorder);
        load(ad);
        assertTrue(ad.isReady());
        ad.show();
        // After show the ad is no longer ready, so loaded content is shown once.
        assertFalse(ad.isReady());
        // An interstitial reports no "completed" event.
        assertEquals(List.of("loaded", "shown", "closed"), calls);
        ad.release();
        // release removes the ad's placement from the adapter's connection, leaving the list
        // empty.
        assertTrue(adapter.connection.placements.isEmpty());
    }

    @Test
    public void rewardedAcknowledgesTheRewardAndCompletes() throws Exception {
        RewardedInstance ad = adapter.createRewarded(activity);
        ad.setListener(recorder);
        load(ad);
        // The placement is captured before show so its reward request can be inspected afterwards.
        TJPlacement placement = adapter.connection.placements.get(0);
        ad.show();
        // A rewarded ad adds "completed" between "shown" and "closed".
        assertEquals(List.of("loaded", "shown", "completed", "closed"), calls);
        // Showing a rewarded ad marks the placement's reward request completed.
        assertTrue(placement.getRewardRequest().isCompleted());
    }

    @Test
    public void configMustBeGivenAndNameAPlacement() {
        InterstitialInstance ad = adapter.createInterstitial(activity);
        // A null config and a config without placementName are rejected with different exceptions.
        assertThrows(MissingConfigException.class, () -> ad.parseConfig(null));
        assertThrows(ConfigException.class, () -> ad.parseConfig(new JSONObject()));
    }

    @Test
    public void failedConnectAndNoFillReachTheAdContextAndShowingNothingIsAnError() throws Exception {
        // The empty key leaves this separate adapter unconnected, and its load failure is recorded
        // although it has no listener, so load failures go to the ad context.
        load(configured("").createInterstitial(activity));
        // With fill off, a connected load fails with NO_FILL, and showing with nothing loaded is
        // reported through the listener's onError.
        Tapjoy.setFill(false);
        RewardedInstance ad = adapter.createRewarded(activity);
        ad.setListener(recorder);
        load(ad);
        ad.show();
        assertEquals(List.of("failed UNKNOWN Tapjoy is not connected",
                "failed NO_FILL No Tapjoy content for this placement", "error UNKNOWN No content ready"), calls);
    }

    private TapjoyAdapter configured(String apiKey) throws Exception {
        TapjoyAdapter tapjoy = new TapjoyAdapter();
        tapjoy.configure(activity, new JSONObject().put("apiKey", apiKey));
        return tapjoy;
    }

    /**
     * The context must be set before parseConfig and load so that load's callbacks have a
     * receiver.
     */
    private void load(AdInstance ad) throws Exception {
        ad.setAdContext(recorder);
        ad.parseConfig(new JSONObject().put("placementName", "p1"));
        ad.load();
    }

    private final class Recorder implements InterstitialListener, RewardedListener, MediationAdContext {
        @Override public void onAdLoaded() { calls.add("loaded"); }
        @Override public void onAdFailed(MediationError e) { calls.add("failed " + e.code + " " + e.message); }
        @Override public void onShown() { calls.add("shown"); }
        @Override public void onCompleted() { calls.add("completed"); }
        @Override public void onClosed(InterstitialInstance ad) { calls.add("closed"); }
        @Override public void onClosed(RewardedInstance ad) { calls.add("closed"); }
        @Override public void onError(InterstitialInstance ad, MediationError e) { calls.add("error " + e.code + " " + e.message); }
        @Override public void onError(RewardedInstance ad, MediationError e) { calls.add("error " + e.code + " " + e.message); }
    }
}
