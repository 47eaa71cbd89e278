package com.bribetra.sdk.ads.request;

/** The parameters of one ad request, handed to an adapter's loader. */
public class AdRequestInfo {
}
