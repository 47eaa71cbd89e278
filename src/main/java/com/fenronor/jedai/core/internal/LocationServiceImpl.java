package com.fenronor.jedai.core.internal;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fenronor.jedai.common.SimulatedVisitConfig;
import com.fenronor.jedai.common.contracts.LocationHistoryContract;
import com.fenronor.jedai.common.poi.JedAILocation;
import com.fenronor.jedai.common.poi.Point;
import com.fenronor.jedai.core.poi.PoiModel;

import javax.inject.Inject;

public final class LocationServiceImpl extends BaseTracker implements LocationListener {

    private static long stringKey = 9156676438662037336L;
    private static char[] stringTable = {};

    private final ListenerRegistrar locationSource;
    private final LocationRecorder locationRecorder;
    private final AppSettings preferences;
    private final Clock timeSource;

    @Override
    public final void addListener(LocationService.SessionEvent listener) {
        super.addListener(listener);
    }

    @Override
    public final void removeListener(LocationService.SessionEvent listener) {
        super.removeListener(listener);
    }

    @Override
    public final void startSimulation(SimulatedVisitConfig.Builder simulatedVisitConfigBuilder) {
        super.startSimulation(simulatedVisitConfigBuilder);
    }

    @Override
    public final void onProviderEnabled(String provider) {
        super.onProviderEnabled(provider);
    }

    @Override
    public final void onProviderDisabled(String provider) {
        super.onProviderDisabled(provider);
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        super.onStatusChanged(provider, status, extras);
    }

    @Inject
    public LocationServiceImpl(Clock actualTimeSource, EventBus eventBus, ListenerRegistrar locationSource,
                           LocationRecorder locationRecorder, AppSettings appSettings, LazyService lazyService) {
        super(eventBus, lazyService);
        this.timeSource = actualTimeSource;
        this.locationSource = locationSource;
        this.locationRecorder = locationRecorder;
        this.preferences = appSettings;
    }

    @Override
    public final void start() {
        super.start();
        locationSource.registerPassiveListener(this);
    }

    @Override
    public final void stop() {
        locationSource.unregisterPassiveListener(this);
        super.stop();
    }

    @Override
    public final void onTick() {
        if (!preferences.prefs.getBoolean(AppSettings.decodeString(7, 15, 189, false, "").intern(), false)) {
            processHistory();
        } else {
            Location l = queryLatestLocation();
            if (l != null) {
                handleNewLocation(l);
            }
        }
    }

    @Nullable
    private Location queryLatestLocation() {
        SQLiteDatabase db = locationRecorder.databaseHelper.getDatabase();
        if (db == null) {
            return null;
        }
        Cursor c = null;
        try {
            c = db.query(decrypt(0, 8, '\ucd15').intern(), LocationHistoryContract.PROJECTION_ALL, null, null, null, null,
                    decrypt(8, 17, '\u0240').intern());
            if (c.moveToFirst()) {
                Location l = new Location(c.getString(9));
                l.setLatitude(c.getDouble(3));
                l.setLongitude(c.getDouble(4));
                l.setAccuracy(c.getFloat(5));
                l.setAltitude(c.getDouble(6));
                l.setTime(c.getLong(1));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    l.setElapsedRealtimeNanos(c.getLong(2));
                }
                l.setBearing(c.getFloat(8));
                return l;
            }
        } finally {
            if (c != null) c.close();
        }
        return null;
    }

    @Override
    public final void onLocationChanged(final Location loc) {
        // called periodically by the OS when location changed
        if (loc == null) return;
        if (preferences.prefs.getBoolean(AppSettings.decodeString(7, 15, 189, false, "").intern(), false)) {
            handleNewLocation(loc);
        } else {
            processHistory();
        }
    }

    private void handleNewLocation(@NonNull Location loc) {
        JedAILocation savedLoc = (JedAILocation) ObjectSerializer.deserialize(preferences.prefs.getString(
                AppSettings.decodeString(4, 22, 188, false, "").intern(), null));
        Location currentLoc = new Location(decrypt(25, 4, '\0').intern());
        currentLoc.setLatitude(savedLoc.getPoint().getLatitude());
        currentLoc.setLongitude(savedLoc.getPoint().getLongitude());
        float sumOfAccuracies = loc.getAccuracy() + 100f;
        if (currentLoc.distanceTo(loc) <= sumOfAccuracies) {
            if (loc.getTime() > preferences.getLastSyncTime()) {
                preferences.setLastSyncTime(loc.getTime());
            }
        } else {
            long timestamp = timeSource.getTimestamp();
            if (timestamp - preferences.getLastSyncTime() > 600000L) {
                notifyVisit(preferences.getPoiTime(), preferences.getLastSyncTime(), timeSource.getTimezoneOffset(),
                        preferences.getPoiModel(), preferences.getLocation(), false);
                preferences.prefs.edit().clear().apply();
            }
        }
    }

    private void processHistory() {
        SQLiteDatabase db = locationRecorder.databaseHelper.getDatabase();
        if (db == null) {
            return;
        }
        long maxTime = queryMaxTimeInRange(db, timeSource.getTimestamp() - 1200000L,
                timeSource.getTimestamp() - 600000L);
        long cnt = countLocationsSince(db, maxTime);
        if (maxTime <= 0) {
            return;
        }
        if (cnt < 2) {
            return;
        }
        Location loc = computeAverageLocation(db, maxTime);
        if (loc == null) return;
        loc.setAccuracy(10f);

        PoiModel poiModel = modelResolver.findNearestPoi(loc);
        long time = loc.getTime();
        JedAILocation point = new JedAILocation(new Point(loc.getLatitude(), loc.getLongitude()), 100, 0.0);
        preferences.save(poiModel, time, point, timeSource.getTimestamp());
        notifyVisit(time, 0L, timeSource.getTimezoneOffset(), poiModel, point, false);
    }

    private static long queryMaxTimeInRange(SQLiteDatabase db, long start, long end) {
        Cursor c = null;
        try {
            c = db.query(decrypt(0, 8, '\ucd15').intern(),
                    new String[]{decrypt(151, 17, '\u2c25').intern()},
                    decrypt(168, 49, '\ub99b').intern(),
                    new String[]{"", String.valueOf(start), String.valueOf(end)},
                    null, null, null);
            if (c == null) {
                return -1L;
            }
            if (c.moveToFirst()) {
                return c.getLong(0);
            } else return 0;
        } finally {
            if (c != null) c.close();
        }
    }

    @Nullable
    private static Location computeAverageLocation(SQLiteDatabase db, long timeStamp) {
        Location center = queryLocationAt(db, timeStamp);
        if (center == null) {
            return null;
        }

        Cursor c = null;
        try {
            c = db.query(decrypt(0, 8, '\ucd15').intern(),
                    new String[]{decrypt(268, 8, '\u3185').intern(), decrypt(276, 9, '\0').intern(),
                            decrypt(285, 12, '\0').intern()},
                    decrypt(297, 31, '\uda7a').intern(),
                    new String[]{"", String.valueOf(timeStamp)},
                    null, null, decrypt(285, 12, '\0').intern());
            if (c == null) {
                return null;
            }
            int distance = 0;
            Location currentLocation = new Location(decrypt(25, 4, '\0').intern());
            int numberOfSamplesUsed = 0;
            c.moveToFirst();
            center.setTime(c.getLong(2));
            do {
                currentLocation.setLatitude(c.getDouble(0));
                currentLocation.setLongitude(c.getDouble(1));
                float distanceToCenter = currentLocation.distanceTo(center);
                if (distanceToCenter > 100f) {
                    return null;
                }
                numberOfSamplesUsed++;
                distance = (int) (distance + distanceToCenter);
            } while (c.moveToNext());
            int meanDistanceFromCenter = distance / numberOfSamplesUsed;
            center.setAccuracy(meanDistanceFromCenter);
            return center;
        } finally {
            if (c != null) c.close();
        }
    }

    @Nullable
    private static Location queryLocationAt(SQLiteDatabase db, long ts) {
        Cursor c = null;
        try {
            c = db.query(decrypt(0, 8, '\ucd15').intern(),
                    new String[]{decrypt(328, 13, '\0').intern(), decrypt(341, 14, '\0').intern()},
                    decrypt(297, 31, '\uda7a').intern(),
                    new String[]{"", String.valueOf(ts)},
                    null, null, null);
            if (c == null) {
                return null;
            }
            c.moveToFirst();
            double lat = c.getDouble(0);
            double lon = c.getDouble(1);

            Location l = new Location(decrypt(25, 4, '\0').intern());
            l.setLatitude(lat);
            l.setLongitude(lon);
            return l;
        } finally {
            if (c != null) c.close();
        }
    }

    private static long countLocationsSince(SQLiteDatabase db, long timestamp) {
        return DatabaseUtils.queryNumEntries(db, decrypt(0, 8, '\ucd15').intern(),
                decrypt(297, 31, '\uda7a').intern(),
                new String[]{"", String.valueOf(timestamp)});
    }

    // Decodes an encoded string from the string table.
    private static String decrypt(int offset, int length, char key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (int) (stringTable[offset + i] ^ i * stringKey ^ key);
        }
        return new String(result);
    }
}
