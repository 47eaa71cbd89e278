/*
 * Turns the throwable, severity and handled flag set on its public fields into a JSON crash report
 * and wraps it in an HttpRequest. getRequest gathers an install id, the current time and device
 * facts, then adds an exceptions array that ExceptionsJsonArray fills through toJson. throwable
 * and severity must be set before getRequest, because both are dereferenced there.
 */
package com.fenronor.jedai.core.crashreporting;

import android.content.Context;

import com.fenronor.jedai.core.internal.BaseTask;
import com.fenronor.jedai.core.internal.DeviceIdProvider;
import com.fenronor.jedai.core.internal.HttpRequest;
import com.fenronor.jedai.core.internal.InstallIdStore;
import com.fenronor.jedai.core.internal.LocationStrings;
import com.fenronor.jedai.core.internal.RequestProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Builds the crash report request for one throwable; it is queued and sent to the SDK's base URL
 * like the other reports.
 */
public class CrashReportFactory implements RequestProvider {

    public enum Severity { ERROR }

    private final Context context;
    private final InstallIdStore installIdStore;
    private final DeviceIdProvider deviceIdProvider;
    public Throwable throwable;
    public Severity severity;
    public boolean handled;

    public CrashReportFactory(Context context, InstallIdStore installIdStore, DeviceIdProvider deviceIdProvider) {
        this.context = context;
        this.installIdStore = installIdStore;
        this.deviceIdProvider = deviceIdProvider;
    }

    // The report's tag, the key of its install id.
    @Override
    public String getUrl() {
        return CrashReportFactory.class.getName();
    }

    @Override
    public BaseTask getRequest() {
        JSONObject report = new JSONObject();
        try {
            report.put("installId", installIdStore.getOrCreateId(getUrl()));
            report.put("time", System.currentTimeMillis());
            report.put("severity", severity.name());
            report.put("handled", handled);
            report.put("package", deviceIdProvider.getPackageName(context));
            report.put("appVersion", deviceIdProvider.getAppVersion(context));
            report.put("osVersion", deviceIdProvider.getOsRelease());
            report.put("exceptions", new ExceptionsJsonArray(this));
        } catch (JSONException e) {
            // A failed put drops the whole report, and the caller gets null instead of a request.
            return null;
        }
        HttpRequest request = new HttpRequest(LocationStrings.getPrimaryName());
        // The request's url field carries the serialized report text.
        request.url = report.toString();
        return request;
    }

    JSONObject toJson(Throwable t) {
        StringWriter trace = new StringWriter();
        // printStackTrace writes the full trace, including any cause chain, so causes appear in
        // this text.
        t.printStackTrace(new PrintWriter(trace));
        JSONObject json = new JSONObject();
        try {
            json.put("class", t.getClass().getName());
            // A null message leaves the key out, because put with a null value removes the
            // mapping.
            json.put("message", t.getMessage());
            json.put("stackTrace", trace.toString());
        } catch (JSONException ignored) {
            // only thrown for non-finite numbers
        }
        return json;
    }

    /**
     * The array holds a single entry built from the factory's current throwable. Causes show up
     * only inside that entry's stackTrace text.
     */
    static final class ExceptionsJsonArray extends JSONArray {
        private CrashReportFactory factory;

        ExceptionsJsonArray(CrashReportFactory crashReportFactory) {
            this.factory = crashReportFactory;
            put(factory.toJson(factory.throwable));
        }
    }
}
