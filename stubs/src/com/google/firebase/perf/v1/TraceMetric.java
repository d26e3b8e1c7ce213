// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here), plain: nothing is measured or sent to Firebase.
// A trace record.
package com.google.firebase.perf.v1;

public class TraceMetric {

  public static class Builder {
    /** The record built. */
    public TraceMetric build() {
      return new TraceMetric();
    }
  }
}
