// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// Hashing of event data for the event history.
package com.adobe.marketing.mobile.internal.util;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;

public final class MapUtilsKt {

  private MapUtilsKt() {
  }

  /**
   * A hash of the data's keys and values (only the keys in mask, when given), sorted by key; 0 for
   * no data.
   */
  public static long convertMapToFnv1aHash(Map<String, ?> data, String[] mask) {
    if (data == null || data.isEmpty()) {
      return 0;
    }
    TreeMap<String, Object> sorted = new TreeMap<>(data);
    if (mask != null) {
      sorted.keySet().retainAll(Arrays.asList(mask));
    }
    if (sorted.isEmpty()) {
      return 0;
    }
    CRC32 crc = new CRC32();
    crc.update(sorted.toString().getBytes(StandardCharsets.UTF_8));
    return crc.getValue();
  }
}
