package com.fenronor.jedai.core.api;

import com.fenronor.jedai.core.crashreporting.CrashReportFactory;

public final class InitializeRunnable implements Runnable {

    private JedAIApiWrapperThreadSafe wrapper;

    public InitializeRunnable(JedAIApiWrapperThreadSafe wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        try {
            wrapper.lazyApi.get().initialize();
        } catch (Throwable t) {
            wrapper.errorReporter.logException(t, CrashReportFactory.Severity.ERROR);
        }
    }
}
