package com.bribetra.sdk.manager;

import com.bribetra.sdk.mediation.MediationSettings;

/** The SDK configuration, with the settings of the networks whose adapters read them from here. */
public final class SdkConfig {
    public MediationSettings rtbSettings;
}
