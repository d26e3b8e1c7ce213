// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// Which HTTP response codes of a signal request count as sent and which are retried.
package com.adobe.marketing.mobile.signal.internal;

import java.util.Arrays;
import java.util.List;

public final class SignalConstants {

  /** Codes that are retried later. */
  public static final List<Integer> RECOVERABLE_ERROR_CODES = Arrays.asList(408, 504, 503);
  /** Codes that count as sent. */
  public static final List<Integer> HTTP_SUCCESS_CODES = Arrays.asList(200, 201, 202, 203, 204, 205, 206, 207, 208, 226);

  private SignalConstants() {
  }
}
