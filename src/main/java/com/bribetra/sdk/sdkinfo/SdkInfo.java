/*
 * Builds the SDK's identity record through Factory.create, taking the package key from AppUtils
 * with fixed version and platform strings, and serializes it as JSON under short keys.
 */
package com.bribetra.sdk.sdkinfo;

import com.bribetra.sdk.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkInfo {

    String packageKey;
    String version;
    String platform;

    public static final class Factory {
        public static SdkInfo create() {
            SdkInfo result = new SdkInfo();
            result.packageKey = AppUtils.getPackageKey();
            result.version = "2.2.2";
            result.platform = "Java";
            return result;
        }
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();
        // With a null package key, org.json's put removes the pk key instead of writing null.
        result.put("pk", this.packageKey);
        result.put("v", this.version);
        result.put("t", this.platform);
        return result;
    }

}
