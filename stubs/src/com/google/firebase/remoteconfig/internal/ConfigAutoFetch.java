// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here),
// plain: no config is fetched from Firebase.
// Reads config update notifications from a realtime stream.
package com.google.firebase.remoteconfig.internal;

import java.io.InputStream;
import java.net.HttpURLConnection;

public class ConfigAutoFetch {

  /** The stream's connection. */
  public final HttpURLConnection httpURLConnection;

  public ConfigAutoFetch(HttpURLConnection connection) {
    httpURLConnection = connection;
  }

  /** Listens to the notifications: there is no server to send any. */
  public void handleNotifications(InputStream stream) {
  }
}
