// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// A question to the event history: how often events with this data were seen between two times.
package com.adobe.marketing.mobile;

import java.util.Map;

public final class EventHistoryRequest {

  /** The event data to look for. */
  public final Map<String, Object> map;
  /** From this time, in milliseconds. */
  public final long fromDate;
  /** Up to this time, in milliseconds; 0 for now. */
  public final long toDate;

  public EventHistoryRequest(Map<String, Object> data, long from, long to) {
    map = data;
    fromDate = from;
    toDate = to;
  }
}
