// STAND-IN: the real-time-bidding ad server this loader would bid with can't be had here, so this loader
// sends no bid request and no ad ever fills.
package com.bribetra.sdk.mediation.rtb;

import android.content.Context;

import com.bribetra.sdk.ads.request.AdRequestInfo;
import com.bribetra.sdk.mediation.loader.InterstitialLoader;

final class RtbLoader implements InterstitialLoader {

    RtbLoader(RtbAdapter adapter, Context context, AdRequestInfo adRequestInfo, boolean mute) {
    }
}
