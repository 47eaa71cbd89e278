/*
 * Builds one JSON report about the app install and returns it as an HTTP request. getRequest
 * writes a single object through a JsonWriter into a StringWriter. The object holds a fixed
 * numeric field, a section from the injected writer, an identity tied to getUrl, clock values,
 * install and update ages, stored counters, provider presence and enabled flags, and one object
 * per requested permission with its grant state. The JSON text goes into the request's url field,
 * and reportName names the request. The static counters are shared by every instance and by
 * decode, and they change on each call without affecting any output.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Supplies both the endpoint string (getUrl) and the request body (getRequest) to whoever consumes
 * RequestProvider.
 */
public final class DeviceReportBuilder implements RequestProvider {

    // Key and character table used by decode()
    private static long decodeKey = 4927019673011572311L;
    /**
     * flowCounterA and flowCounterB are rewritten modulo 128, so both stay in 0..127. No returned
     * value depends on them except the branch inside getUrl.
     */
    private static int flowCounterA = 1;
    private static char[] encodedChars = {};
    private static int flowCounterB;

    private final InstallIdStore identityProvider;
    private final Clock clock;
    /**
     * Serves as the source for both the last-report timestamp and several stored long counters,
     * each read under the same key that names its JSON field.
     */
    private final SettingsStore counterStore;
    private final Context appContext;
    private String reportName;
    private final DeviceIdProvider packageInspector;
    private final DeviceInfoJsonWriter extraSectionWriter;

    static {
        flowCounterB = (flowCounterA + 77) % 128;
    }

    public DeviceReportBuilder(Context context,
                        String name,
                        SettingsStore counterStore,
                        Clock clock,
                        InstallIdStore identityProvider,
                        DeviceIdProvider packageInspector,
                        DeviceInfoJsonWriter extraSectionWriter) {
        // The request name is the caller's name with a fixed decoded suffix, so two builders given
        // the same name produce the same reportName.
        reportName = name + decode(13, '\0', 0).intern();
        appContext = context;
        this.counterStore = counterStore;
        this.clock = clock;
        this.identityProvider = identityProvider;
        this.packageInspector = packageInspector;
        this.extraSectionWriter = extraSectionWriter;
    }

    @Override
    public String getUrl() {
        int step = flowCounterA + 31;
        flowCounterB = step % 128;
        int length;
        int offset;
        // Which slice of the table is decoded depends on the parity of flowCounterA + 31, and
        // therefore on how earlier calls left the counter.
        if (step % 2 != 0) {
            length = 9;
            offset = 32;
        } else {
            length = 22;
            offset = 13;
        }
        String url = decode(length, '\0', offset).intern();
        int check = flowCounterA + 55;
        flowCounterB = check % 128;
        if (check % 2 != 0) {
            // Dereferences null and therefore throws a NullPointerException
            ((DeviceReportBuilder) null).baseHashCode();
        }
        return url;
    }

    @Override
    public BaseTask getRequest() {
        final StringWriter info = new StringWriter();
        final JsonWriter writer = new JsonWriter(info);
        try {
            writer.beginObject();
            writer.name(decode(11, '\0', 35).intern()).value(3L);
            extraSectionWriter.writeJson(writer);
            // The stored identity is looked up by the URL string, so a different URL yields a
            // separate id.
            writer.name(decode(12, '\0', 46).intern()).value(identityProvider.getOrCreateId(getUrl()));
            final long now = clock.getTimestamp();
            // When no timestamp is stored, the default is now, so the period written below is 0.
            // With a stored 1000 and now at 4000, the period is 3000.
            long lastReportTime = counterStore.getLong(decode(19, '\0', 58).intern(), now);
            long period = now - lastReportTime;
            writer.name(decode(10, '\u9236', 77).intern()).value(now);
            writer.name(decode(14, '\u179f', 87).intern()).value(clock.getTimezoneOffset());
            writer.name(decode(19, '\0', 58).intern()).value(period);
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            // The age is divided by 1000. For example, now 9,500 with firstInstallTime 2,000 gives
            // 7. The integer division drops the remainder.
            writer.name(decode(16, '\ua2ae', 101).intern()).value((now - packageInfo.firstInstallTime) / 1_000);
            writer.name(decode(15, '\u0c3a', 117).intern()).value((now - packageInfo.lastUpdateTime) / 1_000);
            writer.name(decode(12, '\0', 132).intern()).value(counterStore.getLong(decode(12, '\0', 132).intern(), 0));
            writer.name(decode(16, '\0', 144).intern()).value(counterStore.getLong(decode(16, '\0', 144).intern(), 0));
            writer.name(decode(9, '\ub6f0', 160).intern()).value(counterStore.getLong(decode(9, '\ub6f0', 160).intern(), 0));
            // The same two provider names are checked twice, first for presence and then for
            // enabled state, which gives four boolean fields.
            writer.name(decode(18, '\u7ccb', 169).intern()).value(packageInspector.hasProvider(appContext, decode(3, '\0', 187).intern()));
            writer.name(decode(22, '\u20d6', 190).intern()).value(packageInspector.hasProvider(appContext, decode(7, '\u8d51', 212).intern()));
            writer.name(decode(18, '\u8ef7', 219).intern()).value(packageInspector.isProviderEnabled(appContext, decode(3, '\0', 187).intern()));
            writer.name(decode(22, '\uc614', 237).intern()).value(packageInspector.isProviderEnabled(appContext, decode(7, '\u8d51', 212).intern()));
            String[] permissions = packageInspector.getRequestedPermissions(appContext);
            writer.name(decode(11, '\ud8a2', 259).intern());
            writer.beginArray();
            // One JSON object is written per requested permission, in the order the inspector
            // returns them. An empty array yields [].
            for (String permission : permissions) {
                int step = flowCounterB + 101;
                flowCounterA = step % 128;
                writer.beginObject();
                writer.name(decode(16, '\0', 270).intern()).value(permission);
                writer.name(decode(21, '\0', 286).intern()).value(packageInspector.isGranted(appContext, permission));
                writer.endObject();
                step = flowCounterA + 119;
                flowCounterB = step % 128;
            }
            writer.endArray();
            writer.name(decode(14, '\0', 307).intern()).value(counterStore.getLong(decode(14, '\0', 307).intern(), 0));
            writer.name(decode(11, '\0', 321).intern()).value(counterStore.getLong(decode(11, '\0', 321).intern(), 0));
            writer.name(decode(23, '\0', 332).intern()).value(counterStore.getLong(decode(23, '\0', 332).intern(), 0));
            writer.name(decode(25, '\0', 355).intern()).value(counterStore.getLong(decode(25, '\0', 355).intern(), 0));
            writer.endObject();
        } catch (PackageManager.NameNotFoundException e) {
            // If getPackageInfo cannot find the app's own package, no request is produced, so
            // callers must accept null here.
            return null;
        } catch (IOException e) {
            // The request is still built from whatever was written so far
        }
        final HttpRequest request = new HttpRequest(reportName);
        // The JSON body is carried in the url field, not in the constructor argument.
        request.url = info.toString();
        return request;
    }

    // Decodes a string from the character table: each char is XORed with (index * decodeKey) and the given key
    private static String decode(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            int step = flowCounterB + 87;
            flowCounterA = step % 128;
            // Each output char is the table char at offset + index, XORed with index times
            // decodeKey and then with key. The result is truncated to 16 bits.
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
            step = flowCounterA + 23;
            flowCounterB = step % 128;
        }
        return new String(chars);
    }

    private int baseHashCode() {
        return super.hashCode();
    }

}
