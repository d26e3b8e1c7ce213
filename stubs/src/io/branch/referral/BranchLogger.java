// Stand-in for io.branch.referral.BranchLogger, which the served Branch 5.2.0 lacks: the SDK's
// log, written to the Android log under the tag BranchSDK.
package io.branch.referral;

import android.util.Log;

public final class BranchLogger {

  private static final String TAG = "BranchSDK";

  private BranchLogger() {
  }

  /** A verbose message. */
  public static void v(String message) {
    // Always logs; the real logger writes only when logging is enabled.
    Log.v(TAG, message);
  }

  /** A debug message. */
  public static void d(String message) {
    Log.d(TAG, message);
  }
}
