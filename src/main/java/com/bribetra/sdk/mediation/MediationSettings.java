package com.bribetra.sdk.mediation;

/** One network's settings from the SDK config. */
public interface MediationSettings {
}
