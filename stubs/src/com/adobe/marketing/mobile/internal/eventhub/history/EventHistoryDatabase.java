// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// The SQLite file of the event history.
package com.adobe.marketing.mobile.internal.eventhub.history;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class EventHistoryDatabase {

  /** Held while the database is used. */
  public final Object dbMutex = new Object();
  /** The database file. */
  public final File databaseFile;
  /** The open database, if any. */
  public SQLiteDatabase database;

  public EventHistoryDatabase(File file) {
    databaseFile = file;
  }

  /** Closes the database. */
  public void closeDatabase() {
    if (database != null) {
      database.close();
      database = null;
    }
  }

  /** How many events matched, and the oldest and newest of their times. */
  public static final class QueryResult {
    public final int count;
    public final long oldestTimestamp;
    public final long newestTimeStamp;

    public QueryResult(int count, long oldest, long newest) {
      this.count = count;
      oldestTimestamp = oldest;
      newestTimeStamp = newest;
    }
  }
}
