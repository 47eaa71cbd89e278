package com.bribetra.sdk.util;

/** The app's package key, set by the host when it starts the SDK. */
public final class AppUtils {

    private static String packageKey = null;

    private AppUtils() {
    }

    public static void setPackageKey(String key) {
        packageKey = key;
    }

    public static String getPackageKey() {
        return packageKey;
    }
}
