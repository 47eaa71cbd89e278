/*
 * Checks RtbAdapter's fixed name and version and flags. It also checks that the adapter takes its
 * MediationSettings from SdkManager's current SdkConfig on each call instead of keeping a copy.
 * Finally, each create method must return the RTB type for its format, bound to the given
 * activity.
 */
package com.bribetra.sdk.mediation.rtb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bribetra.sdk.ads.request.AdRequestInfo;
import com.bribetra.sdk.manager.SdkConfig;
import com.bribetra.sdk.manager.SdkManager;
import com.bribetra.sdk.mediation.MediationSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtbAdapterTest {

    @Test
    public void reportsItselfReadsSettingsFromSdkManagerAndCreatesItsObjects() {
        RtbAdapter adapter = new RtbAdapter();
        // Name and version joined by a space; getVersion(null) still gives "2.2.2".
        assertEquals("RTB 2.2.2", adapter.getName() + " " + adapter.getVersion(null));
        assertTrue(adapter.isEnabled() && adapter.isAvailable());
        assertFalse(adapter.isTestOnly());
        // The adapter has no config of its own.
        assertNull(adapter.getAdapterConfig());

        SdkConfig config = new SdkConfig();
        SdkManager.getInstance().setConfig(config);
        // The settings are assigned after setConfig and are still seen, because the adapter reads
        // through the config object when called.
        config.rtbSettings = new MediationSettings() { };
        assertSame(config.rtbSettings, adapter.getSettings());
        // Replacing the field is picked up on the next call, so nothing is cached.
        config.rtbSettings = new MediationSettings() { };
        assertSame("read afresh on each call", config.rtbSettings, adapter.getSettings());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(adapter.createLoader(activity, new AdRequestInfo(), true) instanceof RtbLoader);
        assertTrue(adapter.createBanner(activity) instanceof RtbBanner);
        RtbInterstitial interstitial = (RtbInterstitial) adapter.createInterstitial(activity);
        RtbRewarded rewarded = (RtbRewarded) adapter.createRewarded(activity);
        assertSame(activity, interstitial.activity);
        assertSame(activity, rewarded.activity);
        // The rewarded instance keeps a reference back to the adapter that created it.
        assertSame(adapter, rewarded.getAdapter());
    }
}
