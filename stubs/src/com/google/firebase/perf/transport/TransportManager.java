// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here), plain: nothing is measured or sent to Firebase.
// Sends performance records to Firebase: nothing is sent here.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.perf.v1.TraceMetric;

public class TransportManager {

  public void log(TraceMetric trace, ApplicationProcessState state) {
  }

  public void syncLog(PerfMetric.Builder metric, ApplicationProcessState state) {
  }
}
