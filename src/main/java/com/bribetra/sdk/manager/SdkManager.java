package com.bribetra.sdk.manager;

/** The SDK singleton that holds the current SDK configuration. */
public final class SdkManager {

    private static final SdkManager INSTANCE = new SdkManager();

    private SdkConfig config = null;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(SdkConfig config) {
        this.config = config;
    }

    /**
     * Returns the current config, or null before one is set. This manager holds a single config, so
     * the two flags (whose meaning no caller in this code fixes) select nothing.
     */
    public SdkConfig getConfig(boolean flag1, boolean flag2) {
        return this.config;
    }
}
