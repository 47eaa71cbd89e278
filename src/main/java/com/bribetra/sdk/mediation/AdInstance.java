/*
 * Declares what every interstitial and rewarded placement offers; their own interfaces add only a
 * listener setter. Load results go to the MediationAdContext given through setAdContext.
 */
package com.bribetra.sdk.mediation;

import android.app.Activity;

import com.bribetra.sdk.exception.config.ConfigException;

import org.json.JSONObject;

/** What interstitial and rewarded ad instances share: one placement of one network. */
public interface AdInstance {
    void setAdContext(MediationAdContext adContext);

    void load();

    boolean isSupportedFormat(int format);

    void setActivity(Activity activity);

    void setEventListener(MediationEvent event);

    /**
     * Throws ConfigException when the placement config is missing or wrong.
     */
    void parseConfig(JSONObject adapterConfig) throws ConfigException;

    AdapterConfig getConfig();

    void initPlacement();

    boolean isReady();

    void release();

    MediationAdapter getAdapter();

    void show();
}
