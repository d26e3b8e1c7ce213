// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// Date parsing for HTTP headers.
package com.adobe.marketing.mobile.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeUtils {

  private TimeUtils() {
  }

  /** An RFC 2822 date ("Tue, 01 Jul 2025 10:00:00 GMT"), or null when absent or unreadable. */
  public static Date parseRFC2822Date(String text, TimeZone timeZone, Locale locale) {
    if (text == null) {
      return null;
    }
    SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", locale);
    format.setTimeZone(timeZone);
    try {
      return format.parse(text);
    } catch (ParseException e) {
      return null;
    }
  }
}
