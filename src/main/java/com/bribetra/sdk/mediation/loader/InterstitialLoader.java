package com.bribetra.sdk.mediation.loader;

/** Loads a full-screen ad for one ad request. */
public interface InterstitialLoader {
}
