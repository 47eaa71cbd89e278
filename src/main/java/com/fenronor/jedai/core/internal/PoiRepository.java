/*
 * Writes a PoiModel and the corners of its polygon into SQLite. insert first queries one table by
 * the model's id and treats an existing row as success. Otherwise it writes the model's fields as
 * one row, and if the returned row id equals the model id it hands off to insertPolygon, which
 * adds one row per polygon side. Table and column names come from decode here and from
 * PoiModel.decode.
 */
package com.fenronor.jedai.core.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenronor.jedai.common.poi.Line;
import com.fenronor.jedai.core.poi.PoiModel;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PoiRepository {

    private static long cipherKey = -8392608117874492665L;

    private static char[] cipherData = {};

    public static final AppLogger tracer;

    static {
        // tracer is looked up by the AppLogger class name from the shared LoggerFactory.instance,
        // and that instance is created first if it is still null.
        String name = AppLogger.class.getName();
        if (LoggerFactory.instance == null) {
            LoggerFactory.instance = new LoggerFactory();
        }
        tracer = LoggerFactory.instance.getOrCreate(name);
    }

    public final ServiceConfig source;

    @Inject
    public PoiRepository(ServiceConfig source) {
        this.source = source;
    }

    static boolean insert(PoiModel poi, SQLiteDatabase db) {
        // A null model counts as success and nothing is written.
        if (poi == null) return true;
        
        Cursor existsCursor = null;
        try {
            existsCursor = db.query(decode(197, 3, '\0').intern(), new String[]{decode(200, 3, '\0').intern()},
                    decode(203, 5, '\udcf6').intern(), new String[]{String.valueOf(poi.mId)}, null, null, null);
            // A null cursor is reported as failure before anything is inserted.
            if (existsCursor == null) return false;
            // Any matching row means the POI is already stored, so the call returns true without
            // touching the polygon rows.
            if (existsCursor.getCount() != 0) return true;

            ContentValues cv = new ContentValues();
            cv.put(PoiModel.decode(1, 3, '\0').intern(), poi.mId);
            cv.put(PoiModel.decode(4, 4, '\0').intern(), poi.mName);
            cv.put(PoiModel.decode(8, 4, '\0').intern(), poi.mType);
            cv.put(PoiModel.decode(12, 4, '\0').intern(), poi.mTags);
            cv.put(PoiModel.decode(16, 3, '\0').intern(), poi.mTag);
            cv.put(PoiModel.decode(19, 5, '\0').intern(), poi.mValue);
            cv.put(PoiModel.decode(24, 14, '\0').intern(), poi.mLatitude);
            cv.put(PoiModel.decode(38, 15, '\u3796').intern(), poi.mLongitude);
            
            // The boolean flag is stored as an integer, 1 for true and 0 for false.
            cv.put(PoiModel.decode(53, 9, '\0').intern(), poi.mIsSpecial ? 1 : 0);
            cv.put(PoiModel.decode(62, 8, '\0').intern(), poi.mPriority);

            long rowId = db.insert(decode(197, 3, '\0').intern(), null, cv);
            // Polygon rows are written only when the new row id equals the model id. A failed
            // insert returns -1, which skips this branch and ends in false.
            if (rowId == poi.mId) {
                boolean polygonOk = insertPolygon(db, poi);
                // argument array that is left unused
                if (polygonOk) (new Object[1])[0] = rowId;
                return polygonOk;
            }

        } finally {
            // The existence cursor is closed on every path, including early returns and
            // exceptions.
            if (existsCursor != null) existsCursor.close();
        }
        return false;
    }

    private static boolean insertPolygon(SQLiteDatabase db, PoiModel poi) {
        ContentValues pcv;
        // By this point the POI row has already been inserted, so a null polygon makes insert
        // return false even though that row stays in the table.
        if (poi.mPolygon == null) return false;
        
        // Each side gets a sequence number counting up from 0 in the order getSides returns them,
        // and only the start point of each side is stored.
        int pseq = 0;
        for (Line l : poi.mPolygon.getSides()) {
            pcv = new ContentValues();
            pcv.put(decode(370, 8, '\ude59').intern(), l.getStart().getLatitude());
            pcv.put(decode(378, 9, '\0').intern(), l.getStart().getLongitude());
            pcv.put(decode(387, 10, '\u1337').intern(), poi.mId);
            pcv.put(decode(397, 4, '\0').intern(), pseq++);
            
            long polyId = db.insert(decode(401, 5, '\udd51').intern(), null, pcv);
            // The loop stops at the first side whose insert returns -1. Sides already written are
            // not removed here.
            if (polyId == -1) {
                return false;
            }
        }
        return true;
    }

    // Decodes a hidden string constant from cipherData.
    public static String decode(int offset, int length, char mask) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // Each output char is the stored char XOR index times cipherKey XOR mask, cut to 16
            // bits. At index 0 the product is 0, so the first char is just cipherData[offset] XOR
            // mask.
            chars[index] = (char) (cipherData[offset + index] ^ index * cipherKey ^ mask);
        }
        return new String(chars);
    }
}
