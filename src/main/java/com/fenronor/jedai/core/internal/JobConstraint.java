/*
 * Readiness check for a job, with a shared array of default ids.
 */
package com.fenronor.jedai.core.internal;

public interface JobConstraint {
    boolean isReady();

    long[] defaultIds = new long[] {1, 2};
}
