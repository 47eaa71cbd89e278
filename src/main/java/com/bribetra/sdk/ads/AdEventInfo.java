package com.bribetra.sdk.ads;

/** A consent-state event handed to an adapter's setConsent. */
public class AdEventInfo {
}
