// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here), plain: nothing is measured or sent to Firebase.
// One record to send: a gauge, a trace or a network request.
package com.google.firebase.perf.v1;

import java.nio.charset.StandardCharsets;

public class PerfMetric {

  private Object metric;

  public static Builder newBuilder() {
    return new Builder();
  }

  public static void setGaugeMetric(PerfMetric record, GaugeMetric metric) {
    record.metric = metric;
  }

  public static void setTraceMetric(PerfMetric record, TraceMetric metric) {
    record.metric = metric;
  }

  public static void setNetworkRequestMetric(PerfMetric record, NetworkRequestMetric metric) {
    record.metric = metric;
  }

  /** The record's bytes: its text here. */
  public byte[] toByteArray() {
    // Not protobuf bytes: the UTF-8 text of the metric's toString, or of "null" if none was set.
    return String.valueOf(metric).getBytes(StandardCharsets.UTF_8);
  }

  public static class Builder {
    /** The record being built. */
    public final PerfMetric instance = new PerfMetric();

    /** Readies the record for change. */
    public void copyOnWrite() {
    }
  }
}
