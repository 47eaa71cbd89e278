/*
 * Dagger module that provides one UncaughtExceptionReporter per component, wrapped around the
 * component's CrashReporter.
 */
package com.fenronor.jedai.core.internal;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public final class ServiceModule {
    @Provides
    @Singleton
    public final UncaughtExceptionReporter provideExceptionReporter(CrashReporter crashReporter) {
        return new UncaughtExceptionReporter(crashReporter);
    }
}
