// STAND-IN: an RTB banner would show what the real-time-bidding ad server returns; that server can't be
// had here, so this banner never holds an ad.
package com.bribetra.sdk.mediation.rtb;

import android.content.Context;

import com.bribetra.sdk.mediation.banner.BannerInstance;

final class RtbBanner implements BannerInstance {

    RtbBanner(RtbAdapter adapter, Context context) {
    }
}
