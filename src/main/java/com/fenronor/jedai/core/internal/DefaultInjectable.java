/*
 * Empty class whose only member is an injectable no-argument constructor.
 */
package com.fenronor.jedai.core.internal;

import javax.inject.Inject;

public final class DefaultInjectable {
    @Inject
    public DefaultInjectable() {
    }
}
