/*
 * Wraps SQLiteOpenHelper so that creating and upgrading the schema run fixed lists of SQL
 * statements given at construction, and opening a database never throws: errors are logged and
 * null is returned instead. When opening fails because the file cannot be opened, the file is
 * deleted, so the next open starts from a new file and runs onCreate. getDatabase and
 * writableDatabase go through openWritable, and readableDatabase goes through openReadable. The
 * static block sets up one shared logger when the class loads.
 */
package com.fenronor.jedai.core.internal;

import android.content.Context;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.io.File;
import java.util.logging.Level;

public abstract class DatabaseHelper extends SQLiteOpenHelper {

  private static final AppLogger log;

  static {
    // The shared factory is created here if no earlier class has created it, so the logger can be
    // built without any setup first.
    if (LoggerFactory.instance == null) {
      LoggerFactory.instance = new LoggerFactory();
    }
    log = LoggerFactory.instance.getOrCreate(DatabaseHelper.class.getName());
  }

  private final Context context;
  private final String databaseName;
  private final String[] createStatements;
  private final String[] upgradeStatements;

  public DatabaseHelper(Context context, String name, int version, String[] createStatements,
      String[] upgradeStatements) {
    super(context, name, null, version);
    this.context = context;
    this.databaseName = name;
    this.createStatements = createStatements;
    this.upgradeStatements = upgradeStatements;
  }

  @Override
  public void onCreate(SQLiteDatabase sqLiteDatabase) {
    // A null array means there is nothing to create; statements run in array order, and one that
    // fails throws out of execSQL.
    if (createStatements == null) {
      return;
    }
    for (String query : createStatements) {
      sqLiteDatabase.execSQL(query);
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    if (upgradeStatements == null) {
      return;
    }
    for (String query : upgradeStatements) {
      sqLiteDatabase.execSQL(query);
    }
  }

  public final SQLiteDatabase openReadable() {
    try {
      return getReadableDatabase();
    } catch (SQLiteCantOpenDatabaseException cantOpenDatabaseException) {
      deleteCorruptDatabase(databaseName);
    } catch (Throwable e) {
      log.logError(e, decodeString(new int[]{}, 31).intern());
    }
    return null;
  }

  @Nullable
  public final SQLiteDatabase openWritable() {
    try {
      return getWritableDatabase();
    } catch (SQLiteCantOpenDatabaseException cantOpenDatabaseException) {
      deleteCorruptDatabase(databaseName);
    } catch (Throwable e) {
      log.logError(e, decodeString(new int[]{}, 31).intern());
    }
    return null;
  }

  @Nullable
  public final SQLiteDatabase getDatabase() {
    return openWritable();
  }

  @Nullable
  public final SQLiteDatabase writableDatabase() {
    return openWritable();
  }

  public final SQLiteDatabase readableDatabase() {
    return openReadable();
  }

  @VisibleForTesting
  private void deleteCorruptDatabase(String databaseName) {
    log.logger.log(Level.SEVERE, decodeString(new int[]{}, 31).intern(), new Object[]{databaseName});
    final File databaseFile;
    try {
      databaseFile = context.getDatabasePath(databaseName);
      // SQLiteDatabase.deleteDatabase(File) exists only from API 16, so older systems delete
      // through Context by file name; any failure is logged, not rethrown.
      if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)) {
        SQLiteDatabase.deleteDatabase(databaseFile);
      } else {
        context.deleteDatabase(databaseFile.getName());
      }
    } catch (Exception ex) {
      log.logError(ex, decodeString(new int[]{}, 15).intern());
    }
  }

  /**
   * Each pair of ints gives four chars, the high then low 16 bits of each int, e.g. 0x00010002
   * gives chars 1 and 2; blocks go through BlockCipher with a copy of templateKeys, so the shared
   * array is never changed, and the result is cut to resLen chars.
   */
  private static String decodeString(int[] codes, int resLen) {
    final char[] encKey = new char[4];
    final char[] str = new char[codes.length << 1];
    int[] key = templateKeys.clone();
    // each pair of ints holds one block of four chars
    for (int i = 0; i < codes.length; i += 2) {
      encKey[0] = (char) (codes[i] >> 16);
      encKey[1] = (char) codes[i];
      encKey[2] = (char) (codes[i + 1] >> 16);
      encKey[3] = (char) codes[i + 1];
      BlockCipher.process(encKey, key, false);
      int pos = i << 1;
      str[pos] = encKey[0];
      str[pos + 1] = encKey[1];
      str[pos + 2] = encKey[2];
      str[pos + 3] = encKey[3];
    }
    return new String(str, 0, resLen);
  }

  private static int stateCounter;
  private static int stateIndex = 1;
  private static int[] templateKeys = new int[]{};

}
