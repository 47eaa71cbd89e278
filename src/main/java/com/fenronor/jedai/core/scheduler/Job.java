package com.fenronor.jedai.core.scheduler;

/**
 * A job the scheduler runs when its entry is due.
 */
public interface Job {
    Result execute();

    /**
     * Outcome of a run: FAILURE retries the job later, ABORT drops it.
     */
    enum Result {
        SUCCESS,
        FAILURE,
        ABORT
    }
}
