/*
 * Checks SdkInfo's JSON: "v" and "t" appear in both cases, and "pk" comes first only after
 * AppUtils.setPackageKey; tearDown clears that static key so no other test sees it.
 */
package com.bribetra.sdk.sdkinfo;

import static org.junit.Assert.assertEquals;

import com.bribetra.sdk.util.AppUtils;

import org.junit.After;
import org.junit.Test;

public class SdkInfoTest {

    @After
    public void tearDown() {
        AppUtils.setPackageKey(null);
    }

    @Test
    public void jsonCarriesThePackageKeyOnlyWhenSet() throws Exception {
        // With no package key set, the JSON carries no "pk" field.
        assertEquals("{\"v\":\"2.2.2\",\"t\":\"Java\"}", SdkInfo.Factory.create().toJson().toString());
        AppUtils.setPackageKey("az.example");
        assertEquals("{\"pk\":\"az.example\",\"v\":\"2.2.2\",\"t\":\"Java\"}", SdkInfo.Factory.create().toJson().toString());
    }
}
