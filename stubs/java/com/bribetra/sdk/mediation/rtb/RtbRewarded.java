// STAND-IN: an RTB rewarded ad; the real-time-bidding ad server can't be had here, so no ad ever fills
// (see RtbInstance) and no listener event is ever sent.
package com.bribetra.sdk.mediation.rtb;

import com.bribetra.sdk.mediation.rewarded.RewardedInstance;
import com.bribetra.sdk.mediation.rewarded.RewardedListener;

final class RtbRewarded extends RtbInstance implements RewardedInstance {

    RtbRewarded(RtbAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setListener(RewardedListener listener) {
    }
}
