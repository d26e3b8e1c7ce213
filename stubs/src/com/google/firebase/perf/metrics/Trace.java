// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here), plain: nothing is measured or sent to Firebase.
// A named span of time, written to the log (tag FirebasePerformance) when it stops.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {

  private final String name;
  private long startMillis;

  public Trace(String name) {
    this.name = name;
  }

  public void start() {
    startMillis = SystemClock.elapsedRealtime();
  }

  /**
   * Unlike Firebase, stopping an unstarted trace is not refused; it logs the time since boot.
   */
  public void stop() {
    Log.d("FirebasePerformance", name + ": " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
  }
}
