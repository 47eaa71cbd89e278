package com.bribetra.sdk.exception.config;

/** No config was given for a network. */
public class MissingConfigException extends ConfigException {
    public MissingConfigException(String network) {
        super("No config given for " + network);
    }
}
