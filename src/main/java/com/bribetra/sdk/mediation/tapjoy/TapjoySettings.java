package com.bribetra.sdk.mediation.tapjoy;

import com.bribetra.sdk.mediation.MediationSettings;

/** The Tapjoy SDK key the adapter connects with. */
final class TapjoySettings implements MediationSettings {
    final String apiKey;

    TapjoySettings(String apiKey) {
        this.apiKey = apiKey;
    }
}
