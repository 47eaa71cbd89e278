/*
 * Scheduler job that does no work of its own: it reports SUCCESS when the given LocationController
 * says it is running, and FAILURE otherwise.
 */
package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.scheduler.Job;

public final  class ConditionalJob implements Job {

    private final LocationController checker;

    public ConditionalJob(final LocationController checker) {
        this.checker = checker;
    }

    @Override
    public final Job.Result execute() {
        return checker.isRunning() ? Job.Result.SUCCESS : Job.Result.FAILURE;
    }

}
