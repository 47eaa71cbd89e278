package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.support.annotation.Nullable;

public interface DeviceIdProvider {

    long getHeapSize();

    long getStorageSize();

    long getUsedMemory();
    
    String getOsName();
    boolean isRooted(Context context);
    int getScreenDensity();
    String getManufacturer(Context context);
    Boolean isLowMemory(Context context);
    String getModel();
    String getLocale(Context context);
    String getCarrier(Context context);
    String getBrand();
    String getSdkVersion();
    String getNetworkType(Context context);
    long getFreeMemory();
    boolean isProviderEnabled(Context context, String provider);

    String getUserAgent();

    boolean isGranted(Context context, String permission);
    String[] getRequestedPermissions(Context context);

    boolean isSupported(Context context);
    boolean hasProvider(Context context, String provider);
    String getAppVersion(Context context);
    String getDeviceId(Context context);
    @Nullable String getSerial(Context context);

    String getAdvertisingId(Context context);
}
