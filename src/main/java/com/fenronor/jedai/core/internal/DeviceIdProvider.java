/*
 * Declares queries for device hardware, memory and storage, network and SIM country, charging,
 * location providers, permissions and the host app's package details.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.support.annotation.Nullable;

public interface DeviceIdProvider {

    long getHeapSize();

    long getStorageSize();

    long getUsedMemory();
    
    String getManufacturer();
    boolean isOnWifi(Context context);
    int getSdkInt();
    String getNetworkCountry(Context context);
    /**
     * Returns a boxed Boolean, unlike the other predicates, so an implementation may return null;
     * unboxing that into a boolean throws NullPointerException.
     */
    Boolean isLowMemory(Context context);
    String getModel();
    String getVersionCode(Context context);
    String getSimCountry(Context context);
    String getDeviceModel();
    String getOsRelease();
    String getApiKey(Context context);
    long getFreeMemory();
    boolean isProviderEnabled(Context context, String provider);

    String getSdkVersion();

    boolean isGranted(Context context, String permission);
    String[] getRequestedPermissions(Context context);

    boolean isCharging(Context context);
    boolean hasProvider(Context context, String provider);
    String getAppVersion(Context context);
    String getPackageName(Context context);
    /**
     * May return null, as the annotation marks, so callers must handle a missing advertising ID.
     */
    @Nullable String getAdvertisingId(Context context);

    String getAppLabel(Context context);
}
