package com.bribetra.sdk.mediation.rewarded;

import com.bribetra.sdk.mediation.MediationError;

/** Show, close, show-error and reward events of a rewarded ad. */
public interface RewardedListener {
    void onShown();

    void onClosed(RewardedInstance instance);

    void onError(RewardedInstance instance, MediationError error);

    void onCompleted();
}
