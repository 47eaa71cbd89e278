/*
 * Singleton store that persists RequestRecord rows in one SQLite table and mirrors them in memory
 * in a map keyed by row id. The constructor loads every stored row into the map once. After that,
 * save inserts a row and caches the record under the id that insert returns. deleteRecord drops
 * the map entry first and then the table row. Every method is synchronized on the instance, so map
 * and database changes from different threads are applied one at a time. Table and column names
 * are produced by decode at call time.
 */
package com.fenronor.jedai.core.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;

@Singleton
public final class SensorRecordStore {
    private static int flowIndex;
    private static int flowState = 1;
    /**
     * The four cipherKey characters together form the key that decode passes to
     * TeaCipher.decipher.
     */
    private static char cipherKey1 = '\ub21e';
    private static char cipherKey3 = '\u3df5';
    private static char cipherKey2 = '\u6526';
    private static char cipherKey4 = '\u2adf';
    /**
     * Supplies the readable and writable databases; when either comes back null, the database step
     * is skipped.
     */
    private final CachedStringStore databaseHelper;
    /**
     * Replaced wholesale by loadRecords and only touched under the instance lock.
     */
    private Map<Long, RequestRecord> records;

    static {
        int i = flowIndex + 59;
        flowState = i % 128;
    }

    @Inject
    public SensorRecordStore(CachedStringStore cachedStringStore) {
        this.databaseHelper = cachedStringStore;
        // Loading here guarantees the map exists before any public method can use it.
        loadRecords();
    }

    public final synchronized Collection<RequestRecord> getAllRecords() {
        // Returns a copy of the values, so callers can iterate without holding the lock. The
        // record objects themselves are still shared with the store.
        Collection<RequestRecord> arrayList = new ArrayList<>(this.records.values());
        int i = flowIndex + 85;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i2 = 4 / 0;
        }
        return arrayList;
    }

    public final synchronized void save(@NonNull RequestRecord requestRecord) {
        (new Object[1])[0] = requestRecord;
        // With no writable database the record is neither stored nor added to the map.
        SQLiteDatabase database = this.databaseHelper.getWritableDatabase();
        if (database != null) {
            try {
                String table = decode("").intern();
                ContentValues contentValues = new ContentValues();
                contentValues.put(RequestRecord.decode(8, 6, '\u5aa4').intern(), requestRecord.getType());
                contentValues.put(RequestRecord.decode(14, 3, '\u92eb').intern(), requestRecord.baseUrl);
                // Query params and extras are stored as JSON array text. A JSONException skips the
                // insert, and the record is not cached.
                contentValues.put(RequestRecord.decode(17, 5, '\ub72f').intern(), RequestRecord.toJsonArray(requestRecord.queryParams).toString());
                contentValues.put(RequestRecord.decode(22, 7, '\0').intern(), RequestRecord.toJsonArray(requestRecord.extras).toString());
                // When the type matches this value, the record must really be a DecodedText. The
                // cast fails with ClassCastException otherwise.
                if (requestRecord.getType().equals(RequestRecord.decode(29, 4, '\uba7d').intern())) {
                    int i = flowState + 61;
                    flowIndex = i % 128;
                    DecodedText decodedText = (DecodedText) requestRecord;
                    contentValues.put(RequestRecord.decode(33, 4, '\ub757').intern(), decodedText.label);
                    int i2 = flowState + 5;
                    flowIndex = i2 % 128;
                }
                // SQLiteDatabase.insert returns -1 on failure. The record is then cached in the
                // map under -1.
                requestRecord.rowId = database.insert(table, null, contentValues);
                (new Object[1])[0] = requestRecord;
                this.records.put(requestRecord.rowId, requestRecord);
            } catch (JSONException e2) {
                (new Object[1])[0] = e2;
            }
        }
    }

    public final synchronized void deleteRecord(long id) {
        int i = flowIndex + 23;
        flowState = i % 128;
        Object[] logArgs = new Object[1];
        logArgs[0] = Long.valueOf(id);
        // The map entry is removed even if the database turns out to be unavailable. An unknown id
        // is a no-op here and deletes zero rows below.
        this.records.remove(Long.valueOf(id));
        SQLiteDatabase database = this.databaseHelper.getWritableDatabase();
        if (database == null) {
            int i2 = flowState + 49;
            flowIndex = i2 % 128;
            if (i2 % 2 != 0) {
                ((SensorRecordStore) null).baseHashCode();
            }
        } else {
            // The where clause binds the id as its single argument.
            database.delete(decode("").intern(), decode("").intern(), new String[]{String.valueOf(id)});
            int i3 = flowIndex + 103;
            flowState = i3 % 128;
            if (i3 % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
        }
    }

    private synchronized void loadRecords() {
        // A fresh map, so a reload discards anything cached before.
        this.records = new HashMap<>(10);
        SQLiteDatabase database = this.databaseHelper.getReadableDatabase();
        if (database != null) {
            // Reads every column listed in ColumnNames.columnNames for all rows, with no filter or
            // ordering.
            Cursor query = database.query(decode("").intern(), ColumnNames.columnNames, null, null, null, null, null);
            try {
                while (query.moveToNext()) {
                    RequestRecord record = RequestRecord.fromCursor(query);
                    // Rows sharing a row id overwrite earlier entries.
                    this.records.put(record.rowId, record);
                }
            } catch (Throwable th) {
                if (query != null) {
                    int i = flowState + 99;
                    flowIndex = i % 128;
                    try {
                        query.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                        throw th;
                    }
                    int i2 = flowState + 33;
                    flowIndex = i2 % 128;
                }
                throw th;
            }
            // Normal path: the cursor is closed once every row has been read.
            if (query != null) {
                query.close();
            }
        }
    }

    // Decrypts an encrypted string constant two characters at a time.
    private static String decode(String str) {
        int i = flowIndex + 37;
        flowState = i % 128;
        // Characters are read in pairs, so the input length must be even.
        char[] toCharArray = str.toCharArray();
        char[] result = new char[toCharArray.length];
        char[] block = new char[2];
        int i2 = 0;
        while (i2 < toCharArray.length) {
            block[0] = toCharArray[i2];
            block[1] = toCharArray[i2 + 1];
            TeaCipher.decipher(block, cipherKey1, cipherKey2, cipherKey3, cipherKey4);
            result[i2] = block[0];
            result[i2 + 1] = block[1];
            i2 += 2;
        }
        // The first decrypted character holds the length of the real text, and the next that many
        // characters form the result. For example, six input characters whose decrypted first
        // character is 3 yield the three characters after it, and the last two are dropped.
        char length = result[0];
        String str2 = new String(result, 1, length);
        int i3 = flowState + 11;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((SensorRecordStore) null).baseHashCode();
        }
        return str2;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
