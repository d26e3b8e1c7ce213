// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here), plain: nothing is measured or sent to Firebase.
// A performance session.
package com.google.firebase.perf.session;

public class PerfSession {
}
