package com.fenronor.jedai.core.crashreporting;

import org.json.JSONArray;

final class CrashReportFactory$5 extends JSONArray {
    private CrashReportFactory factory;

    CrashReportFactory$5(CrashReportFactory crashReportFactory) {
        this.factory = crashReportFactory;
        put(factory.toJson(factory.throwable));
    }
}
