// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// The SQLite file of the event history.
package com.adobe.marketing.mobile.internal.eventhub.history;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class EventHistoryDatabase {

  /** Held while the database is used. */
  public final Object a = new Object();
  /** The database file. */
  public final File b;
  /** The open database, if any. */
  public SQLiteDatabase c;

  public EventHistoryDatabase(File file) {
    b = file;
  }

  /** Closes the database. */
  public void a() {
    if (c != null) {
      c.close();
      c = null;
    }
  }

  /** How many events matched, and the oldest and newest of their times. */
  public static final class QueryResult {
    public final int a;
    public final long b;
    public final long c;

    public QueryResult(int count, long oldest, long newest) {
      a = count;
      b = oldest;
      c = newest;
    }
  }
}
