// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// Reads typed values out of event data.
package com.adobe.marketing.mobile.util;

import java.util.Map;

public final class DataReader {

  private DataReader() {
  }

  /** The string under key, or fallback when it is absent or not a string. */
  public static String optString(Map<String, ?> map, String key, String fallback) {
    Object value = map == null ? null : map.get(key);
    return value instanceof String ? (String) value : fallback;
  }
}
