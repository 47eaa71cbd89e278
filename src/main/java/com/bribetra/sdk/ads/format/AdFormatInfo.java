package com.bribetra.sdk.ads.format;

/** The configuration of one ad format, handed to an adapter's configureFormat. */
public class AdFormatInfo {
}
