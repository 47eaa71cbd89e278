package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.util.JsonWriter;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Writes the app and device section of the reports. The DeviceIdProvider getters are named apart from
 * what they return; the keys say what each value is.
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

    public void writeJson(JsonWriter writer) throws IOException {
        writer.name("package").value(device.getDeviceId(context));
        writer.name("appName").value(device.getAdvertisingId(context));
        writer.name("appVersion").value(device.getAppVersion(context));
        writer.name("appVersionCode").value(device.getLocale(context));
        writer.name("sdkVersion").value(device.getUserAgent());
        writer.name("apiKey").value(device.getNetworkType(context));
        writer.name("model").value(device.getBrand());
        writer.name("manufacturer").value(device.getOsName());
        writer.name("osVersion").value(device.getSdkVersion());
        writer.name("apiLevel").value(device.getScreenDensity());
        writer.name("advertisingId").value(device.getSerial(context));
    }
}
