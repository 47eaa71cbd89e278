package com.bribetra.sdk.mediation.interstitial;

import com.bribetra.sdk.mediation.AdInstance;

/** One interstitial placement of one network. */
public interface InterstitialInstance extends AdInstance {
    void setListener(InterstitialListener listener);
}
