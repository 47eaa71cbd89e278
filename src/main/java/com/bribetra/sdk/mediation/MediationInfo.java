package com.bribetra.sdk.mediation;

/** An adapter-level config descriptor. */
public interface MediationInfo {
}
