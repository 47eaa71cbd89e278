/*
 * Looks up a Job by a non-null id; a null result means no match.
 */
package com.fenronor.jedai.core.internal;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fenronor.jedai.core.scheduler.Job;

public interface JobFinder {
    @Nullable
    Job findJob(@NonNull String id);
}
