package com.fenronor.jedai.core.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.location.LocationProvider;

import java.util.List;

import javax.inject.Inject;

public final class GpsStatusSource extends BaseLocationSource
{
    private static int charOffset = 1;
    private LocationManager locationManager;
    private GpsStatusListener gpsListener;
    private Context context;

    @Inject
    public GpsStatusSource(Context context, LocationManager locationManager, GpsStatusListener listener)
    {
        this.context = context;
        this.locationManager = locationManager;
        this.gpsListener = listener;
    }

    private boolean hasPermission(String permission)
    {
        boolean granted;
        try
        {
            granted =
                    context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
        }
        catch (Throwable e)
        {
            return false;
        }
        return !granted;
    }

    @Override
    public final boolean isEnabled()
    {
        if (!hasPermission(decodeString(12, 39, 89, "").intern()))
            return false;

        boolean providerPresent = false;

        final String provName = decodeString(1, 3, 111, "").intern();

        List<String> providerList = locationManager.getAllProviders();
        if (providerList != null)
        {
            for (String provider: providerList)
            {
                if (provider.equals(provName)) 
                {
                    LocationProvider p = locationManager.getProvider(provider);
                    if (p != null && p.getName().equals(provName)) 
                    {
                        providerPresent = true;
                        break;
                    }
                }
            }
        }
        return providerPresent &&
                locationManager.isProviderEnabled(decodeString(1, 3, 111, "").intern());

    }

    @Override
    @SuppressLint("MissingPermission")
    public final boolean start(Acceptor acceptor)
    {
        if (!super.start(acceptor))
            return false;

		locationManager.addGpsStatusListener(gpsListener.listener);
        return true;
    }

    @Override
    public final boolean stop()
    {
        if (!super.stop())
            return false;

		locationManager.removeGpsStatusListener(gpsListener.listener);
        return true;
    }

    @Override
    public final String getProviderName()
    {
        return decodeString(7, 9, 98, "").intern();
    }

    // Shifts each char, then rotates the result left by the given count.
    private static String decodeString(int rotation, int length, int shift, String data)
    {
        char[] src = data.toCharArray();
        char[] out = new char[length];
        for (int i = 0; i < length; i++)
        {
            out[i] = (char) (src[i] + shift);
            out[i] -= charOffset;
        }
        if (rotation > 0)
        {
            char[] copy = new char[length];
            System.arraycopy(out, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, out, split, rotation);
            System.arraycopy(copy, rotation, out, 0, split);
        }
        return new String(out);
    }
}
