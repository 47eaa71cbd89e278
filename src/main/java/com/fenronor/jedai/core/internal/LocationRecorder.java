package com.fenronor.jedai.core.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class LocationRecorder implements LocationListener {
    private final Context context;
    private final DeviceIdProvider identity;
    private final Clock clock;
    public final ServiceConfig databaseHelper;
    public final ListenerRegistrar listenerRegistrar;
    private static char[] encodedChars = {};
    private static long xorKey = 6696371132691783548L;
    private static int previousIndex = 1;
    private static int currentIndex = 0;

    @Inject
    public LocationRecorder(Context context, ServiceConfig databaseHelper, ListenerRegistrar listenerRegistrar,
             DeviceIdProvider identity, Clock clock) {
        this.databaseHelper = databaseHelper;
        this.listenerRegistrar = listenerRegistrar;
        this.identity = identity;
        this.clock = clock;
        this.context = context;
    }

    @Override
    public final void onLocationChanged(Location location) {
        int i = previousIndex + 103;
        currentIndex = i % 128;
        SQLiteDatabase database = databaseHelper.getDatabase();
        if (database == null) {
            int i2 = previousIndex + 67;
            currentIndex = i2 % 128;
            if (i2 % 2 != 0) {
                ((LocationRecorder) null).superHashCode();
            }
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(decodeString(0, 12, '\u0000').intern(), location.getTime());
        if ((Build.VERSION.SDK_INT < 17 ? '_' : 'Q') != '_') {
            int i2 = currentIndex + 73;
            previousIndex = i2 % 128;
            int count = 21;
            int offset = 12;
            if (!(i2 % 2 != 0)) {
                offset = 80;
                count = 32;
            }
            contentValues.put(decodeString(offset, count, '\u0000').intern(), location.getElapsedRealtimeNanos());
        }
        contentValues.put(decodeString(33, 8, '\u0000').intern(), location.getLatitude());
        contentValues.put(decodeString(41, 9, '\u0000').intern(), location.getLongitude());
        contentValues.put(decodeString(50, 8, '\u0000').intern(), location.getAccuracy());
        contentValues.put(decodeString(58, 8, '\u0000').intern(), location.getAltitude());
        contentValues.put(decodeString(66, 5, '\uffcb').intern(), location.getSpeed());
        contentValues.put(decodeString(71, 7, '\u0000').intern(), location.getBearing());
        contentValues.put(decodeString(78, 8, '\u0000').intern(), location.getProvider());
        contentValues.put(decodeString(86, 14, '\u0eb2').intern(), clock.getTimezoneOffset());
        contentValues.put(decodeString(100, 10, '\u3b27').intern(), 0);
        contentValues.put(decodeString(110, 10, '\ub510').intern(), identity.getNetworkCountry(context));
        contentValues.put(decodeString(120, 10, '\u0000').intern(), identity.getSimCountry(context));
        database.insertWithOnConflict(decodeString(130, 8, '\ufb3e').intern(), null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
        int i5 = previousIndex + 53;
        currentIndex = i5 % 128;
        if ((i5 % 2 != 0 ? (char) 15 : 'a') == 15) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes a hidden string by XOR-ing chars of the encoded table with a key
    private static String decodeString(int offset, int length, char key) {
        int i = previousIndex + 41;
        currentIndex = i % 128;
        char[] chars;
        int index;
        if (i % 2 != 0) {
            chars = new char[length];
            index = 1;
        } else {
            chars = new char[length];
            index = 0;
        }
        int i2 = previousIndex + 125;
        currentIndex = i2 % 128;
        for (; index < length; index++) {
            chars[index] = (char) (int) (encodedChars[offset + index] ^ (xorKey * index) ^ key);
        }
        return new String(chars);
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        int i = previousIndex + 25;
        currentIndex = i % 128;
    }

    @Override
    public final void onProviderEnabled(String provider) {
        int i = previousIndex + 35;
        currentIndex = i % 128;
        if ((i % 2 != 0 ? 'E' : 'a') != 'E') {
            return;
        }
        ((LocationRecorder) null).superHashCode();
    }

    @Override
    public final void onProviderDisabled(String provider) {
        int i = currentIndex + 47;
        previousIndex = i % 128;
        if (!(i % 2 == 0)) {
            return;
        }
        int i2 = 67 / 0;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
