package com.fenronor.jedai.core.internal;

/**
 * POI lookup policy of a work mode: the search radius in km and the URL of the lookup.
 */
public abstract class NamedCode {
    final double code;
    final String policy;

    protected NamedCode(double code, String policy) {
        this.code = code;
        this.policy = policy;
    }
}
