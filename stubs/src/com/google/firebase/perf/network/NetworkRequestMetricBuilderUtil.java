// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here), plain: nothing is measured or sent to Firebase.
// Finishes a network request record.
package com.google.firebase.perf.network;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;

public final class NetworkRequestMetricBuilderUtil {

  private NetworkRequestMetricBuilderUtil() {
  }

  /** Logs the request as failed: nothing is sent here. */
  public static void logError(NetworkRequestMetricBuilder builder) {
  }
}
