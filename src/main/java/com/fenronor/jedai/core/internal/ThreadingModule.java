/*
 * Dagger module that supplies a two-thread Executor and binds JobListener to
 * PersistentJobScheduler.
 */
package com.fenronor.jedai.core.internal;

import dagger.Provides;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

@dagger.Module
public final class ThreadingModule {
    @Provides
    public final Executor provideExecutor() {
        // Unscoped, so each request for Executor builds a new pool.
        return Executors.newFixedThreadPool(2);
    }

    @Provides
    @Singleton
    public final JobListener provideJobScheduler(PersistentJobScheduler jobScheduler) {
        return jobScheduler;
    }
}
