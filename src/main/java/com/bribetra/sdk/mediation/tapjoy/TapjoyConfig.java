/*
 * Holds one instance's Tapjoy placement name, which is read from JSON when the object is built.
 */
package com.bribetra.sdk.mediation.tapjoy;

import com.bribetra.sdk.exception.config.ConfigException;
import com.bribetra.sdk.mediation.AdapterConfig;

import org.json.JSONObject;

/** One instance's placement config: the Tapjoy placement name under "placementName". */
final class TapjoyConfig implements AdapterConfig {
    final String placementName;

    TapjoyConfig(JSONObject json) throws ConfigException {
        placementName = json.optString("placementName", "");
        // A missing key gives the "" default, so an absent name and an empty name both throw here.
        if (placementName.isEmpty()) {
            throw new ConfigException("Tapjoy config has no placementName");
        }
    }
}
