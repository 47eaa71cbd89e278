package com.bribetra.sdk.mediation.rewarded;

import com.bribetra.sdk.mediation.AdInstance;

/** One rewarded placement of one network. */
public interface RewardedInstance extends AdInstance {
    void setListener(RewardedListener listener);
}
