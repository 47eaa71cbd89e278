/*
 * Writes app and device fields as name/value pairs into a caller-supplied JsonWriter, without
 * beginning or ending any object itself. Each value is fetched fresh from DeviceIdProvider on
 * every call, and the stored context is passed to the lookups that take one.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.util.JsonWriter;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Writes the app and device section of the reports.
 */
@Singleton
public final class DeviceInfoJsonWriter {
    private final Context context;
    private final DeviceIdProvider device;

    @Inject
    public DeviceInfoJsonWriter(Context context, DeviceIdProvider device) {
        this.context = context;
        this.device = device;
    }

    /**
     * Must be called while the writer is inside an open object, because JsonWriter.name fails
     * otherwise. It writes eleven fields in a fixed order, and an IOException from the writer
     * propagates to the caller.
     */
    public void writeJson(JsonWriter writer) throws IOException {
        writer.name("package").value(device.getPackageName(context));
        writer.name("appName").value(device.getAppLabel(context));
        writer.name("appVersion").value(device.getAppVersion(context));
        writer.name("appVersionCode").value(device.getVersionCode(context));
        writer.name("sdkVersion").value(device.getSdkVersion());
        writer.name("apiKey").value(device.getApiKey(context));
        writer.name("model").value(device.getDeviceModel());
        writer.name("manufacturer").value(device.getManufacturer());
        writer.name("osVersion").value(device.getOsRelease());
        writer.name("apiLevel").value(device.getSdkInt());
        writer.name("advertisingId").value(device.getAdvertisingId(context));
    }
}
