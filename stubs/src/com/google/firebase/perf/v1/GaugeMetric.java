// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here), plain: nothing is measured or sent to Firebase.
// A GaugeMetric record.
package com.google.firebase.perf.v1;

public class GaugeMetric {
}
