package com.fenronor.jedai.core.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenronor.jedai.common.contracts.VisitHistoryContract;
import com.fenronor.jedai.common.contracts.VisitHistoryContract.VisitContract;
import com.fenronor.jedai.common.poi.JedAILocation;
import com.fenronor.jedai.core.poi.PoiModel;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Receives the visits of the visit detector: keeps each in the visits table with its POI, hands it to the
 * app's listeners (VisitBuffer) and uploads the real ones while the configuration asks for it.
 */
@Singleton
public final class VisitRecorder implements LocationService.SessionEvent {
    // The schema's own table names are hidden strings (ServiceConfig); the visits table is taken to be
    // named like the contract's path.
    private static final String TABLE = VisitHistoryContract.CONTENT_URI_SUFFIX;

    public final LocationService locationTracker;
    private final VisitUploader uploader;
    private final VisitBuffer visitBuffer;
    private final PoiRepository poiRepository;
    private final PoiSource configSource;

    @Inject
    public VisitRecorder(Context context, VisitUploader uploader, VisitBuffer visitBuffer, PoiRepository poiRepository,
            AppSettings appSettings, LocationService locationTracker, PoiSource configSource,
            DeviceIdProvider device) {
        this.uploader = uploader;
        this.visitBuffer = visitBuffer;
        this.poiRepository = poiRepository;
        this.locationTracker = locationTracker;
        this.configSource = configSource;
    }

    @Override
    public void onVisit(long startMs, long endMs, int timezoneOffset, PoiModel poi, JedAILocation location,
            boolean simulated) {
        Visit visit = new Visit(startMs, endMs, 1, location.getPoint().getLatitude(),
                location.getPoint().getLongitude(), location.getAccuracy(), 0, poi,
                poi != null ? poi.mName : null, poi != null ? poi.mType : null);
        store(visit, timezoneOffset, location.getAltitude());
        visitBuffer.onVisit(visit);
        if (!simulated && configSource.getLocation().config.secondary.details.enabled) {
            uploader.upload(visit, timezoneOffset);
        }
    }

    // A visit's start adds its row; its end sets the exit time of that row, or adds the row when it has none.
    private void store(Visit visit, int timezoneOffset, double altitude) {
        SQLiteDatabase db = poiRepository.source.getDatabase();
        if (db == null) {
            return;
        }
        db.beginTransaction();
        try {
            if (!PoiRepository.insert(visit.poi, db)) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put(VisitContract.COLUMN_POI_ID, visit.poiId);
            values.put(VisitContract.COLUMN_ENTER_TIMESTAMP, visit.startTime);
            values.put(VisitContract.COLUMN_EXIT_TIMESTAMP, visit.endTime);
            values.put(VisitContract.COLUMN_TIMEZONE_OFFSET, timezoneOffset);
            values.put(VisitContract.COLUMN_LATITUDE, visit.latitude);
            values.put(VisitContract.COLUMN_LONGITUDE, visit.longitude);
            values.put(VisitContract.COLUMN_ALTITUDE, altitude);
            values.put(VisitContract.COLUMN_ACCURACY, visit.accuracy);
            String[] start = {String.valueOf(visit.startTime)};
            if (visit.endTime == 0
                    || db.update(TABLE, values, VisitContract.COLUMN_ENTER_TIMESTAMP + " = ?", start) == 0) {
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
