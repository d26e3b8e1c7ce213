// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here), plain: nothing is measured or sent to Firebase.
// Whether the app was in the foreground or background while measured.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
  /**
   * The real enum also has unknown, FOREGROUND and BACKGROUND values.
   */
  FOREGROUND_BACKGROUND
}
