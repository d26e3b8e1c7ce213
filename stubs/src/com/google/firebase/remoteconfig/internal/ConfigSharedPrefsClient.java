// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here),
// plain: no config is fetched from Firebase.
// Remote Config's own preferences: fetch status and stream back-off.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import java.util.Date;

public class ConfigSharedPrefsClient {

  /** No back-off. */
  public static final Date NO_BACKOFF_TIME = new Date(-1L);

  /** The preferences. */
  public final SharedPreferences frcSharedPrefs;
  /** Held while the preferences are written. */
  public final Object frcInfoLock = new Object();

  public ConfigSharedPrefsClient(SharedPreferences preferences) {
    frcSharedPrefs = preferences;
  }

  /** Stores the back-off end and the number of failed streams. */
  public void setRealtimeBackoffMetadata(int failedStreams, Date backoffEnd) {
    synchronized (frcInfoLock) {
      frcSharedPrefs.edit().putInt("num_failed_realtime_streams", failedStreams)
          .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
    }
  }
}
