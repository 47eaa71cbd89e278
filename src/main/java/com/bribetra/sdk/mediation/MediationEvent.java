package com.bribetra.sdk.mediation;

/** Listener for an ad instance's analytics events. */
public interface MediationEvent {
}
