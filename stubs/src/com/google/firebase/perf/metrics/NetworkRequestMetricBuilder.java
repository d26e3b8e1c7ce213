// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here), plain: nothing is measured or sent to Firebase.
// Builds the record of one network request.
package com.google.firebase.perf.metrics;

public class NetworkRequestMetricBuilder {

  private long timeToResponseCompletedMicros;

  /** Sets the time to the completed response, in microseconds. */
  public NetworkRequestMetricBuilder setTimeToResponseCompletedMicros(long micros) {
    timeToResponseCompletedMicros = micros;
    return this;
  }
}
