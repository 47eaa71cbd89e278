package com.fenronor.jedai.core.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Handler;

import java.util.List;

import javax.inject.Named;

@SuppressLint("MissingPermission")
public abstract class LocationProviderSource extends BaseLocationSource {
    private static int[] stringKey = new int[]{};
    private Context context;
    private LocationManager locationManager;
    private UsageTracker<LocationListener> listenerProvider;
    private String providerName;
    private final DeviceIdProvider permissionChecker;
    private final Handler handler;


    public LocationProviderSource(Context context, LocationManager locationManager, UsageTracker<LocationListener> listenerProvider, String providerName, DeviceIdProvider permissionChecker, @Named("manager") Handler handler) {
        this.context = context;
        this.locationManager = locationManager;
        this.listenerProvider = listenerProvider;
        this.providerName = providerName;
        this.permissionChecker = permissionChecker;
        this.handler = handler;
    }


    @Override
    public final boolean isEnabled() {
        boolean enabled = false;
        if (permissionChecker.isGranted(context, decodeString(new int[]{}, 39).intern()) ) {
            boolean providerPresent = false;
            String tmp = decodeString(new int[]{}, 3).intern();
            final List<String> providerList = locationManager.getAllProviders();
            if (providerList != null) {
                next:
                for (String provider : providerList) {
                    if (provider.equals(tmp)) {
                        final LocationProvider p = locationManager.getProvider(provider);
                        if (p != null) {
                            if (p.getName().equals(tmp)) {
                                providerPresent = true;
                                break next;
                            }
                        }
                    }
                }
            }
            enabled = providerPresent;
            enabled = (enabled && locationManager.isProviderEnabled(providerName));
        }
        return enabled;
    }

    @Override
    public final boolean start(final Acceptor acceptor) {
        if (!super.start(acceptor))
            return false;
        final ValueSample conf = (ValueSample) acceptor;
        locationManager.requestLocationUpdates(providerName, conf.timestamp, conf.accuracy, listenerProvider.getListener(), handler.getLooper());
        return true;
    }

    @Override
    public final boolean stop() {
        if (!super.stop())
            return false;
        locationManager.removeUpdates(listenerProvider.getListener());
        return true;
    }

    // Each int holds two chars; blocks of four chars are deciphered with the key.
    private static String decodeString(int[] data, int length) {
        char[] block = new char[4];
        char[] out = new char[data.length << 1];
        int[] key = stringKey.clone();
        int index = 0;
        while (index < data.length) {
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int next = index + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            BlockCipher.process(block, key, false);
            int pos = index << 1;
            out[pos] = block[0];
            out[pos + 1] = block[1];
            out[pos + 2] = block[2];
            out[pos + 3] = block[3];
            index += 2;
        }
        return new String(out, 0, length);
    }

}
