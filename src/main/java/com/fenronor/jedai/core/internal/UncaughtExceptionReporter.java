package com.fenronor.jedai.core.internal;

import com.fenronor.jedai.core.crashreporting.CrashReportFactory;

import javax.inject.Inject;

/**
 * Reports uncaught exceptions through the {@link CrashReporter}, based on the
 * {@link Thread.UncaughtExceptionHandler} interface, and also forwards the exception to
 * the {@link Thread.UncaughtExceptionHandler uncaughtExceptionHandler} which was set when
 * this object was constructed.
 */
public final class UncaughtExceptionReporter implements Thread.UncaughtExceptionHandler {

    @Inject
    public UncaughtExceptionReporter(final CrashReporter crashReporter) {
        this.crashReporter = crashReporter;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(final Thread t, final Throwable e) {
        CrashReporter.log.logError(e, CrashReporter.decodeString("").intern());
        crashReporter.reportException(e, CrashReportFactory.Severity.ERROR, false);

        defaultHandler.uncaughtException(t, e);
    }

    private CrashReporter crashReporter;

    public Thread.UncaughtExceptionHandler defaultHandler;
    public Thread.UncaughtExceptionHandler selfHandler = this;
}
