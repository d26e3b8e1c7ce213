// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// The event history: counts of past events, kept in an EventHistoryDatabase.
package com.adobe.marketing.mobile.internal.eventhub.history;

import com.adobe.marketing.mobile.EventHistoryResultHandler;

public final class AndroidEventHistory {

  /** The database. */
  public final EventHistoryDatabase androidEventHistoryDatabase;

  public AndroidEventHistory(EventHistoryDatabase database) {
    androidEventHistoryDatabase = database;
  }

  /** Hands a result to its handler, if there is one. */
  public static <T> void notifyHandler(EventHistoryResultHandler<T> handler, T result) {
    if (handler != null) {
      handler.call(result);
    }
  }
}
