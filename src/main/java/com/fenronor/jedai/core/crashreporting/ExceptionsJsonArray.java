package com.fenronor.jedai.core.crashreporting;

import org.json.JSONArray;

final class ExceptionsJsonArray extends JSONArray {
    private CrashReportFactory factory;

    ExceptionsJsonArray(CrashReportFactory crashReportFactory) {
        this.factory = crashReportFactory;
        put(factory.toJson(factory.throwable));
    }
}
