// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here), plain: nothing is measured or sent to Firebase.
// Starts traces.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public final class FirebasePerformance {

  private FirebasePerformance() {
  }

  /** A started trace of that name. */
  public static Trace startTrace(String name) {
    Trace trace = new Trace(name);
    trace.start();
    return trace;
  }
}
