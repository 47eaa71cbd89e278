package com.bribetra.sdk.mediation;

/** Receives the result of one ad instance's load. */
public interface MediationAdContext {
    void onAdLoaded();

    void onAdFailed(MediationError error);
}
