// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here), plain: nothing is measured or sent to Firebase.
// Measures elapsed time from its creation.
package com.google.firebase.perf.util;

public class Timer {

  private final long startNanos = System.nanoTime();

  /** Microseconds since the timer was made. */
  public long getDurationMicros() {
    return (System.nanoTime() - startNanos) / 1000;
  }
}
