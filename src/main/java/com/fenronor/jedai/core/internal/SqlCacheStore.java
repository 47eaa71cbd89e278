package com.fenronor.jedai.core.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Local SQLite-backed store of entry records, mirrored in memory by key.
 */
@Singleton
public final class SqlCacheStore {

  private static int cycle = 1;
  private static boolean intInput = true;
  private static int charOffset = 212;
  private static int phase;
  private static boolean byteInput = true;
  private static char[] charTable = {};

  /**
   * The backing SQLite helper.
   */
  final CachedStringStore dbHelper;

  /**
   * In-memory snapshot of the stored entries, keyed by entry key.
   */
  Map<String, EntryRecord> entries;

  /**
   * Creates a store backed by the given SQLite helper and loads the initial entry snapshot.
   *
   * @param dbHelper the SQLite helper
   */
  @Inject
  public SqlCacheStore(CachedStringStore dbHelper) {
    this.dbHelper = dbHelper;
    this.loadEntries();
  }

  /**
   * Removes the entry with the given key from the in-memory snapshot and from the database.
   *
   * @param key        key of the entry to remove
   */
  public final void deleteEntry(String key) {
    int step = cycle + 25;
    phase = step % 128;
    entries.remove(key);
    SQLiteDatabase db = dbHelper.writableDatabase();
    if (step % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    if (db == null) {
      return;
    }

    db.delete(decodeString("").intern(), decodeString("").intern(), new String[] {key});
    step = phase + 7;
    cycle = step % 128;
    if (step % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * Updates the database row of the given entry with the given column values.
   *
   * @param entry        the entry to store
   * @param dbFeedValues the column values to write
   */
  final void updateEntry(@NonNull EntryRecord entry,
                         @NonNull ContentValues dbFeedValues) {
    int step = cycle + 41;
    phase = step % 128;
    SQLiteDatabase db = dbHelper.writableDatabase();
    if (step % 2 != 0) {
      int failure = 68 / 0;
    }
    if (db == null) {
      return;
    }
    db.update(decodeString("").intern(), dbFeedValues, decodeString("").intern(),
        new String[] {String.valueOf(entry.builder.rowId)});
    step = cycle + 55;
    phase = step % 128;
  }

  /**
   * Persists the given entry's flag (and optionally its timestamp).
   *
   * @param entry      the entry whose state should be persisted
   * @param updateTime whether the timestamp should also be written
   */
  public final void updateStatus(@NonNull EntryRecord entry, boolean updateTime) {
    ContentValues dbFeedValues = new ContentValues(1);
    if(updateTime) {
      int step = cycle + 89;
      phase = step % 128;
      dbFeedValues.put(decodeString("").intern(), Long.valueOf(entry.expiresAt));
    }
    dbFeedValues.put(decodeString("").intern(), Boolean.valueOf(entry.synced));
    updateEntry(entry, dbFeedValues);
    int step = phase + 77;
    cycle = step % 128;
    if (step % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * Loads all stored entries from the local database into the in-memory snapshot.
   */
  private void loadEntries() {
    entries = new HashMap<String, EntryRecord>(10);

    SQLiteDatabase db = dbHelper.readableDatabase();
    if (db == null) {
      return;
    }

    String table = decodeString("").intern();
    String[] columns = CacheColumns.COLUMNS;
    Cursor cursor = db.query(table, columns, null, null, null, null, null);

    try {
      while (cursor.moveToNext()) {
        int step = cycle + 45;
        phase = step % 128;
        EntryRecord record = EntryRecord.fromCursor(cursor);
        entries.put(record.builder.key, record);
      }
    } catch (Throwable failure) {
      if (cursor != null) {
        int step = cycle + 79;
        phase = step % 128;
        try {
          cursor.close();
        } catch (Throwable closeFailure) {
          failure.addSuppressed(closeFailure);
          throw failure;
        }
        step = phase + 115;
        cycle = step % 128;
      }
      throw failure;
    }
    cursor.close();
  }

  /**
   * Decodes a hidden string constant.
   */
  static String decodeString(String encoded) {
    try {
      int step = phase + 117;
      cycle = step % 128;
      byte[] bytes = encoded.getBytes("");
      char[] table = charTable;
      int offset = charOffset;
      if (step % 2 == 0) {
        int length = ((Object[]) null).length;
      }
      if (byteInput) {
        int length = bytes.length;
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
          decoded[index] = (char) (table[bytes[length - 1 - index] + 127] - offset);
        }
        return new String(decoded);
      }
      if (!intInput) {
        int length = ((Object[]) null).length;
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
          decoded[index] = (char) (table[((int[]) null)[length - 1 - index] - 127] - offset);
        }
        return new String(decoded);
      }
      step = cycle + 103;
      phase = step % 128;
      int length = ((Object[]) null).length;
      char[] decoded = new char[length];
      int index = 0;
      while (index < length) {
        decoded[index] = (char) (table[((char[]) null)[length - 1 - index] - 127] - offset);
        index++;
        int inner = cycle + 95;
        phase = inner % 128;
      }
      String result = new String(decoded);
      step = phase + 59;
      cycle = step % 128;
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Rethrows the given throwable without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
