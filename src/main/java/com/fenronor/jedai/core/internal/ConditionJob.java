package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.scheduler.Job;

public final class ConditionJob implements Job {
    private final PoiSource delegate;

    public ConditionJob(PoiSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Result execute() {
        if ((delegate.isRunning() ? '\f' : 'I') == 'I') {
            return Result.FAILURE;
        }
        return Result.SUCCESS;
    }
}
