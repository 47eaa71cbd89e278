// STAND-IN: an RTB interstitial; the real-time-bidding ad server can't be had here, so no ad ever fills
// (see RtbInstance) and no listener event is ever sent.
package com.bribetra.sdk.mediation.rtb;

import com.bribetra.sdk.mediation.interstitial.InterstitialInstance;
import com.bribetra.sdk.mediation.interstitial.InterstitialListener;

final class RtbInterstitial extends RtbInstance implements InterstitialInstance {

    RtbInterstitial(RtbAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setListener(InterstitialListener listener) {
    }
}
