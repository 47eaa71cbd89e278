/*
 * Reports facts about the device and the host app to callers of DeviceIdProvider: hardware model
 * and manufacturer, OS release and API level, charging and Wi-Fi state, location providers,
 * permissions, package name, version and label, heap and storage sizes, a manifest meta-data value
 * and the advertising ID. Most methods read their answer straight from an Android system service,
 * the PackageManager, Build, Runtime or StatFs, and many fall back to false, an empty string, zero
 * or null when that source is missing. Service names, extra keys, log messages and some returned
 * strings come from the static decode helper, which reads from keyTable. Most methods also step
 * the shared static counter and sequence fields modulo 128, so each call changes state that later
 * calls, decode included, start from.
 */
package com.fenronor.jedai.core.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.logging.Level;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Meant to exist once under javax.inject; instances carry no fields of their own, so all state
 * lives in the static fields below.
 */
@Singleton
public class DeviceInfoImpl implements DeviceIdProvider {

    /**
     * Multiplier mixed into each decoded character together with its position and the per-call
     * key.
     */
    private static long seed = -2121837359545145740L;
    // Stepped on every call; its parity picks the branch that is taken.
    private static int counter = 1;
    /**
     * Source characters for decode; one call reads length entries starting at offset.
     */
    private static char[] keyTable = {};
    /**
     * Partner of counter: the two are updated in turn, each from the other plus a constant, and %
     * 128 keeps both in 0..127.
     */
    private static int sequence;
    /**
     * Assigned once in the static block; used only to log failed package lookups.
     */
    private static final AppLogger logger;

    static {
        String name = DeviceInfoImpl.class.getName();
        // Creates the shared LoggerFactory if no other class has set it yet, so getOrCreate below
        // is not called on a null factory.
        if (LoggerFactory.instance == null) {
            LoggerFactory.instance = new LoggerFactory();
            int next = counter + 111;
            sequence = next % 128;
        }
        // Logger keyed by this class's fully qualified name.
        logger = LoggerFactory.instance.getOrCreate(name);
        int next = counter + 1;
        sequence = next % 128;
        if (next % 2 != 0) {
            int fail = 56 / 0;
        }
    }

    /**
     * Empty constructor so the injector can build the instance.
     */
    @Inject
    public DeviceInfoImpl() {
    }

    @Override
    public final String getModel() {
        int next = counter + 33;
        sequence = next % 128;
        // The model text is decoded from five table entries at offset 0, not read from Build;
        // getDeviceModel is the method that returns Build.MODEL.
        String model = String.valueOf(decode(0, 5, '\u0b8d').intern());
        int after = sequence + 89;
        counter = after % 128;
        return model;
    }

    @Override
    public final boolean isCharging(Context context) {
        // A null receiver registers nothing; registerReceiver just returns the last sticky
        // broadcast for the decoded action, or null if none has been sent.
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter(decode(5, 37, '\u6ee2').intern()));
        int pluggedValue;
        // With no sticky intent the plugged value is 0, which matches none of the plugged
        // constants, so the result is false.
        if (batteryStatus != null) {
            int next = sequence + 69;
            counter = next % 128;
            if (next % 2 == 0) {
                // The two parity branches read different decoded extra keys with defaults 1 and 0;
                // a default of 1 equals BATTERY_PLUGGED_AC, so a missing extra counts as charging
                // on this path.
                pluggedValue = batteryStatus.getIntExtra(decode(3, 40, '\uab3b').intern(), 1);
            } else {
                pluggedValue = batteryStatus.getIntExtra(decode(42, 7, '\uab3b').intern(), 0);
            }
        } else {
            pluggedValue = 0;
        }
        // From API 17 any of the three sources counts; for example a value of 4,
        // BATTERY_PLUGGED_WIRELESS, returns true only on this path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return pluggedValue == BatteryManager.BATTERY_PLUGGED_AC
                    || pluggedValue == BatteryManager.BATTERY_PLUGGED_USB
                    || pluggedValue == BatteryManager.BATTERY_PLUGGED_WIRELESS;
        }
        // Before API 17 only AC or USB count: any other value, such as 0 or 4, returns false.
        if (pluggedValue != BatteryManager.BATTERY_PLUGGED_AC) {
            int next = counter + 35;
            sequence = next % 128;
            if (pluggedValue != BatteryManager.BATTERY_PLUGGED_USB) {
                return false;
            }
        }
        int next = counter + 57;
        sequence = next % 128;
        if (next % 2 == 0) {
            return true;
        }
        int size = ((Object[]) null).length;
        return true;
    }

    @Override
    public final boolean isOnWifi(Context context) {
        // A null manager, no active network or a disconnected one each give false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(decode(49, 12, '\0').intern());
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            int next = sequence + 75;
            counter = next % 128;
            if (next % 2 == 0) {
                boolean connected = activeNetwork.isConnected();
                int size = ((Object[]) null).length;
                if (!connected) {
                    return false;
                }
            } else if (!activeNetwork.isConnected()) {
                return false;
            }
            int after = counter + 31;
            sequence = after % 128;
            // Only a connected network of type TYPE_WIFI returns true; mobile, ethernet and other
            // types give false.
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasProvider(Context context, String provider) {
        // Same decoded service name as isProviderEnabled; the result is cast to LocationManager.
        LocationManager locationManager = (LocationManager) context.getSystemService(decode(61, 8, '\0').intern());
        if (locationManager == null) {
            int next = counter + 39;
            sequence = next % 128;
            return false;
        }
        // indexOf compares with equals, so provider must match a listed name exactly, case
        // included.
        if (locationManager.getAllProviders().indexOf(provider) != -1) {
            int next = sequence + 125;
            counter = next % 128;
            if (next % 2 == 0) {
                int size = ((Object[]) null).length;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean isProviderEnabled(Context context, String provider) {
        int next = sequence + 91;
        counter = next % 128;
        LocationManager locationManager = (LocationManager) context.getSystemService(decode(61, 8, '\0').intern());
        if (locationManager != null) {
            // Returns the system's answer; only a missing manager gives false here.
            return locationManager.isProviderEnabled(provider);
        }
        int after = counter + 5;
        sequence = after % 128;
        if (after % 2 != 0) {
            int fail = 46 / 0;
        }
        return false;
    }

    @Override
    public final boolean isGranted(Context context, String permission) {
        int next = counter + 29;
        sequence = next % 128;
        // checkCallingOrSelfPermission also accepts a permission this app holds itself when no IPC
        // caller is involved; any Throwable from the check maps to false instead of reaching the
        // caller.
        try {
            if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } catch (Throwable e) {
            return false;
        }
        int after = counter + 59;
        sequence = after % 128;
        if (after % 2 != 0) {
            int size = ((Object[]) null).length;
        }
        return false;
    }

    @Override
    public final String[] getRequestedPermissions(Context context) {
        int next = sequence + 1;
        counter = next % 128;
        try {
            PackageInfo pi;
            if (next % 2 == 0) {
                pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 20113);
            } else {
                // GET_PERMISSIONS fills requestedPermissions with the manifest's uses-permission
                // names; that array is null when the app requests none, and the null is passed
                // back unchanged.
                pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            }
            return pi.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name is logged at SEVERE and yields an empty array rather than
            // null.
            logger.logger.log(Level.SEVERE, decode(69, 35, '\0').intern(), new Object[0]);
            return new String[0];
        }
    }

    @Override
    public final String getNetworkCountry(Context context) {
        int next = counter + 23;
        sequence = next % 128;
        // Same decoded service name as getSimCountry; both cast the result to TelephonyManager.
        TelephonyManager manager = (TelephonyManager) context.getSystemService(decode(104, 5, '\u93a6').intern());
        if (manager != null) {
            int after = sequence + 107;
            counter = after % 128;
            // getNetworkCountryIso gives the registered network's country code, which can be empty
            // with no network; a missing manager also gives an empty string.
            return manager.getNetworkCountryIso();
        }
        int after = sequence + 9;
        counter = after % 128;
        if (after % 2 == 0) {
            int size = ((Object[]) null).length;
        }
        return "";
    }

    @Override
    public final String getSimCountry(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(decode(104, 5, '\u93a6').intern());
        if (manager == null) {
            return "";
        }
        int next = sequence + 41;
        counter = next % 128;
        // Reads the SIM provider's country rather than the network's, so this and
        // getNetworkCountry can differ, for example while roaming.
        final String simCountryIso = manager.getSimCountryIso();
        if (next % 2 == 0) {
            ((DeviceInfoImpl) null).superHashCode();
        }
        int after = counter + 11;
        sequence = after % 128;
        if (after % 2 != 0) {
            int fail = 44 / 0;
        }
        return simCountryIso;
    }

    @Override
    public final Boolean isLowMemory(Context context) {
        int next = counter + 115;
        sequence = next % 128;
        // The boxed Boolean lets null mean unknown: a missing manager or any Exception while
        // reading falls through to return null.
        try {
            ActivityManager activityManager;
            if (next % 2 == 0) {
                activityManager = (ActivityManager) context.getSystemService(decode(109, 8, '\ufb77').intern());
            } else {
                activityManager = (ActivityManager) context.getSystemService(decode(49, 35, '\ufb77').intern());
            }
            if (activityManager != null) {
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                // getMemoryInfo fills mi in place; lowMemory is the system's own judgement that
                // memory is low.
                activityManager.getMemoryInfo(mi);
                return mi.lowMemory;
            }
        } catch (Exception e) {
            // Memory state unknown; fall through to null.
        }
        int after = sequence + 31;
        counter = after % 128;
        if (after % 2 == 0) {
            int size = ((Object[]) null).length;
        }
        return null;
    }

    @Override
    public final String getPackageName(Context context) {
        int next = counter + 119;
        sequence = next % 128;
        // Reads the name through the application context, which belongs to the same package as the
        // given context.
        String packageName = context.getApplicationContext().getPackageName();
        if (next % 2 != 0) {
            ((DeviceInfoImpl) null).superHashCode();
        }
        return packageName;
    }

    @Override
    public final String getAppVersion(Context context) {
        int next = counter + 59;
        sequence = next % 128;
        PackageInfo packageInfo;
        try {
            // Flags 0 fetch only the basic package record, which is all versionName needs.
            packageInfo = context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            logger.logger.log(Level.SEVERE, decode(149, 31, '\0').intern(), new Object[0]);
            // On a failed lookup the error is logged and a fixed decoded 7-character string stands
            // in for the version; getVersionCode returns the same fallback.
            return decode(180, 7, '\0').intern();
        }
        // versionName is null when the manifest sets none, and is returned as is.
        String versionName = packageInfo.versionName;
        int after = counter + 23;
        sequence = after % 128;
        return versionName;
    }

    @Override
    public final String getAppLabel(Context context) {
        int next = counter + 91;
        sequence = next % 128;
        String appLabel;
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getApplicationContext().getPackageName(), 0);
            // getApplicationLabel returns the manifest label, or the package name when no label is
            // set, as a CharSequence, hence toString.
            appLabel = pm.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // Unlike the version getters, a failed lookup here returns null without logging.
            return null;
        }
        int after = counter + 9;
        sequence = after % 128;
        if (after % 2 != 0) {
            ((DeviceInfoImpl) null).superHashCode();
        }
        return appLabel;
    }

    @Override
    public final String getVersionCode(Context context) {
        int next = sequence + 37;
        counter = next % 128;
        PackageInfo packageInfo;
        try {
            if (next % 2 == 0) {
                packageInfo = context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 1);
            } else {
                packageInfo = context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            logger.logger.log(Level.SEVERE, decode(149, 31, '\0').intern(), new Object[0]);
            return decode(180, 7, '\0').intern();
        }
        int after = sequence + 81;
        counter = after % 128;
        // versionCode is an int field turned into text, so 42 becomes "42".
        String versionCode = String.valueOf(packageInfo.versionCode);
        int last = sequence + 59;
        counter = last % 128;
        if (last % 2 == 0) {
            int size = ((Object[]) null).length;
        }
        return versionCode;
    }

    @Override
    public final String getDeviceModel() {
        int next = counter + 13;
        sequence = next % 128;
        // Reads Build.MODEL directly, unlike getModel.
        String model = Build.MODEL;
        if (next % 2 != 0) {
            ((DeviceInfoImpl) null).superHashCode();
        }
        return model;
    }

    @Override
    public final String getManufacturer() {
        int next = counter + 85;
        sequence = next % 128;
        // Build.MANUFACTURER as reported by the OS build, with no lookup or fallback.
        String manufacturer = Build.MANUFACTURER;
        int after = sequence + 57;
        counter = after % 128;
        if (after % 2 == 0) {
            ((DeviceInfoImpl) null).superHashCode();
        }
        return manufacturer;
    }

    @Override
    public final int getSdkInt() {
        int next = counter + 77;
        sequence = next % 128;
        // SDK_INT is the API level of the running OS, for example 28.
        int sdkInt = Build.VERSION.SDK_INT;
        if (next % 2 != 0) {
            ((DeviceInfoImpl) null).superHashCode();
        }
        int after = sequence + 1;
        counter = after % 128;
        if (after % 2 == 0) {
            int size = ((Object[]) null).length;
        }
        return sdkInt;
    }

    @Override
    public final String getOsRelease() {
        int next = counter + 51;
        sequence = next % 128;
        // RELEASE is the user-visible version text, for example "9", not the API level.
        String releaseName = Build.VERSION.RELEASE;
        if (next % 2 != 0) {
            int size = ((Object[]) null).length;
        }
        int after = sequence + 51;
        counter = after % 128;
        return releaseName;
    }

    @Override
    public final String getSdkVersion() {
        int next = sequence + 115;
        counter = next % 128;
        int offset;
        int length;
        if (next % 2 == 0) {
            offset = 23738;
            length = 59;
        } else {
            offset = 209;
            length = 10;
        }
        // The version text is decoded; which table slice is read depends on the parity of next.
        String sdkVersion = decode(offset, length, '\ub130').intern();
        int after = counter + 99;
        sequence = after % 128;
        return sdkVersion;
    }

    @Override
    public final long getUsedMemory() {
        int next = sequence + 3;
        counter = next % 128;
        // Used memory is the heap the runtime has claimed minus its free part: with totalMemory 64
        // MB and freeMemory 20 MB this returns 44 MB, in bytes.
        long memory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        int after = counter + 83;
        sequence = after % 128;
        if (after % 2 != 0) {
            ((DeviceInfoImpl) null).superHashCode();
        }
        return memory;
    }

    @Override
    public final long getFreeMemory() {
        int next = sequence + 121;
        counter = next % 128;
        // freeMemory counts only unused space inside the already claimed heap, not room the heap
        // could still grow into.
        long memory = Runtime.getRuntime().freeMemory();
        int after = counter + 35;
        sequence = after % 128;
        if (after % 2 != 0) {
            int size = ((Object[]) null).length;
        }
        return memory;
    }

    @Override
    public final long getHeapSize() {
        int next = sequence + 27;
        counter = next % 128;
        // totalMemory is the heap claimed so far, which can still grow toward maxMemory, so this
        // is not the heap limit.
        long heapSize = Runtime.getRuntime().totalMemory();
        if (next % 2 == 0) {
            int fail = 55 / 0;
        }
        return heapSize;
    }

    @Override
    public final long getStorageSize() {
        long storageSize;
        try {
            StatFs externalStatFs = new StatFs(Environment
                    .getExternalStorageDirectory().getPath());
            // getBlockSize and getBlockCount return int, so each is widened before multiplying;
            // 4096 bytes times 2,000,000 blocks is 8,192,000,000, above Integer.MAX_VALUE.
            long externalTotal = (long) externalStatFs.getBlockSize()
                    * (long) externalStatFs.getBlockCount();

            StatFs internalStatFs = new StatFs(Environment.getDataDirectory()
                    .getPath());
            long internalTotal = (long) internalStatFs.getBlockSize()
                    * (long) internalStatFs.getBlockCount();
            // The smaller of the two volume totals is reported: 32 GB of data storage and 16 GB
            // external gives 16 GB.
            storageSize = Math.min(internalTotal, externalTotal);
        } catch (Exception ex) {
            // Any Exception, such as StatFs on a missing path, yields 0, so 0 can mean unknown as
            // well as empty.
            return 0L;
        }
        int next = sequence + 77;
        counter = next % 128;
        return storageSize;
    }

    @Override
    @Nullable
    public final String getApiKey(Context context) {
        int next = counter + 23;
        sequence = next % 128;
        ApplicationInfo ai;
        try {
            if (next % 2 != 0) {
                ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), 1014);
            } else {
                // GET_META_DATA makes ApplicationInfo.metaData hold the manifest's
                // application-level meta-data entries.
                ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup returns an empty string while missing meta-data returns null, so
            // callers can see two different absent values.
            return "";
        }
        int after = sequence + 21;
        counter = after % 128;
        Bundle metaData = ai.metaData;
        int offset;
        int length;
        if (after % 2 != 0) {
            offset = 265;
            length = 30;
        } else {
            offset = 11674;
            length = 29;
        }
        // metaData is null when the manifest declares none; otherwise getString returns the value
        // under the decoded key, or null if the key is absent or its value is not a String.
        return metaData == null ? null : metaData.getString(decode(offset, length, '\udf20').intern());
    }

    @Override
    public final String getAdvertisingId(Context ctx) {
        int next = sequence + 87;
        counter = next % 128;
        String adId = null;
        AdvertisingIdClient.Info adInfo;
        if (next % 2 != 0) {
            try {
                // getAdvertisingIdInfo blocks on Google Play services and throws
                // IllegalStateException on the main thread; the catch turns that, like any
                // failure, into null.
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx);
                // When the user has limited ad tracking, null is returned and the ID is never
                // read.
                if (adInfo.isLimitAdTrackingEnabled()) {
                    return adId;
                }
            } catch (Throwable e) {
                return adId;
            }
        } else {
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx);
                boolean limitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();
                ((DeviceInfoImpl) null).superHashCode();
                if (limitAdTrackingEnabled) {
                    return adId;
                }
            } catch (Throwable e) {
                return adId;
            }
        }
        // Reaching here means the info was fetched and tracking is not limited; a failure reading
        // the ID still yields null.
        try {
            adId = adInfo.getId();
        } catch (Throwable e) {
            return adId;
        }
        int after = counter + 25;
        sequence = after % 128;
        return adId;
    }

    // Decodes a string of the given length from the key table.
    private static String decode(int offset, int length, char key) {
        int next = sequence + 33;
        counter = next % 128;
        // One output char per requested position, so length 5 gives a 5-character string.
        char[] temp = new char[length];
        int index = 0;
        while (index < length) {
            int step = sequence + 23;
            counter = step % 128;
            if (step % 2 == 0) {
                temp[index] = (char) (keyTable[offset / index] / (index ^ seed) / key);
                index += 56;
            } else {
                // The table entry at offset + index is XORed with index * seed and with key; the
                // long result is cast to char, keeping its low 16 bits, so the same entry decodes
                // differently at another position or with another key.
                temp[index] = (char) (keyTable[offset + index] ^ index * seed ^ key);
                index++;
            }
            // Stepping sequence inside the loop makes the branch for each character depend on
            // state left by earlier characters and calls.
            int after = counter + 25;
            sequence = after % 128;
        }
        return new String(temp);
    }

    /**
     * Gives Object.hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
