package com.bribetra.sdk.mediation;

/** An ad instance's parsed placement config. */
public interface AdapterConfig {
}
