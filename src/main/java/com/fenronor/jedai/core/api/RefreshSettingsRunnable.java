package com.fenronor.jedai.core.api;

import com.fenronor.jedai.core.crashreporting.CrashReportFactory;

public final class RefreshSettingsRunnable implements Runnable {

    private JedAIApiWrapperThreadSafe wrapper;

    public RefreshSettingsRunnable(JedAIApiWrapperThreadSafe wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        try {
            wrapper.lazyApi.get().refreshSettings();
        } catch (Throwable t) {
            wrapper.errorReporter.logException(t, CrashReportFactory.Severity.ERROR);
        }
    }
}
