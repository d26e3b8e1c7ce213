// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here), plain: nothing is measured or sent to Firebase.
// The performance settings stored on the device.
package com.google.firebase.perf.config;

import android.content.SharedPreferences;

public class DeviceCacheManager {

  /** The preferences, once opened. */
  public SharedPreferences sharedPref;
}
