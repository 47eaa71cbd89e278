package com.bribetra.sdk.mediation.interstitial;

import com.bribetra.sdk.mediation.MediationError;

/** Show, close and show-error events of an interstitial. */
public interface InterstitialListener {
    void onShown();

    void onClosed(InterstitialInstance instance);

    void onError(InterstitialInstance instance, MediationError error);
}
