package com.bribetra.sdk.exception.config;

/** An adapter's config is missing or wrong. */
public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
