package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.support.annotation.Nullable;

public interface DeviceIdProvider {

    long getFirstSeenTime();

    long getLastSeenTime();

    long getTotalMemory();
    
    String getOsName();
    boolean isRooted(Context context);
    int getScreenDensity();
    String getManufacturer(Context context);
    Boolean isCharging(Context context);
    String getModel();
    String getLocale(Context context);
    String getCarrier(Context context);
    String getBrand();
    String getSdkVersion();
    String getNetworkType(Context context);
    long getUptime();
    boolean isEnabledFor(Context context, String permission);

    String getUserAgent();

    boolean isGranted(Context context, String permission);
    String[] getAccounts(Context context);

    boolean isSupported(Context context);
    boolean hasPermission(Context context, String permission);
    String getAppVersion(Context context);
    String getDeviceId(Context context);
    @Nullable String getSerial(Context context);

    String getAdvertisingId(Context context);
}
