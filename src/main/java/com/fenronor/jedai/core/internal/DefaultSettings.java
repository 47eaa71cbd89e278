package com.fenronor.jedai.core.internal;

/**
 * Lookup policy of the second work mode. Its own radius and URL are not in this tree, so it looks up
 * with the default mode's policy (DefaultRequest).
 */
final class DefaultSettings extends LookupPolicy {
    DefaultSettings() {
        this(new DefaultRequest());
    }

    private DefaultSettings(LookupPolicy base) {
        super(base.radiusKm, base.url);
    }
}
