// Stand-in for the Adobe Experience Platform Mobile SDK (not served here), plain: analytics,
// identity and the rest of the platform are not rebuilt.
// The SDK's log, written to the Android log under the tag AdobeExperienceSDK.
package com.adobe.marketing.mobile.services;

public final class Log {

  private static final String TAG = "AdobeExperienceSDK";

  private Log() {
  }

  /** Debug message (format and arguments as String.format). */
  public static void debug(String format, Object... args) {
    android.util.Log.d(TAG, text(format, args));
  }

  /** Trace message. */
  public static void trace(String format, Object... args) {
    android.util.Log.v(TAG, text(format, args));
  }

  /** Warning from an extension's part. */
  public static void warning(String extension, String source, String format, Object... args) {
    android.util.Log.w(TAG, extension + "/" + source + " - " + text(format, args));
  }

  private static String text(String format, Object... args) {
    return args.length == 0 ? format : String.format(format, args);
  }
}
