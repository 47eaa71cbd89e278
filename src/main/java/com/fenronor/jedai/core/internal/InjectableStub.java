/*
 * An empty class whose injectable no-argument constructor lets the graph create it.
 */
package com.fenronor.jedai.core.internal;

import javax.inject.Inject;

public final class InjectableStub {
    @Inject public InjectableStub() {  }
}
