// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// Opens the SDK's SQLite files.
package com.adobe.marketing.mobile.internal.util;

import android.database.sqlite.SQLiteDatabase;

public final class SQLiteDatabaseHelper {

  public enum DatabaseOpenMode {
    READ_ONLY,
    READ_WRITE
  }

  private SQLiteDatabaseHelper() {
  }

  /** Opens the file, creating it for READ_WRITE. */
  public static SQLiteDatabase openDatabase(String path, DatabaseOpenMode mode) {
    int flags = mode == DatabaseOpenMode.READ_ONLY ? SQLiteDatabase.OPEN_READONLY
        : SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY;
    return SQLiteDatabase.openDatabase(path, null, flags);
  }
}
