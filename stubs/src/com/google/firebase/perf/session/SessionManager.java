// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here), plain: nothing is measured or sent to Firebase.
// Keeps the current performance session.
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {

  private PerfSession session;

  /** Starts collecting for the session: only the session is kept here. */
  public static void b(SessionManager manager, Context context, PerfSession session) {
    manager.session = session;
  }
}
