package com.bribetra.sdk.mediation.banner;

/** A banner ad of one network. */
public interface BannerInstance {
}
