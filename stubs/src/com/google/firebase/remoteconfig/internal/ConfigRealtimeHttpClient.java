// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here),
// plain: no config is fetched from Firebase.
// The realtime update stream of Remote Config: there is no server, so it never opens.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Date;

public class ConfigRealtimeHttpClient {

  /** True while the stream is being opened. */
  public boolean isHttpConnectionRunning;
  /** Retries left. */
  public int httpRetriesRemaining = 8;
  /** True while the app is in the background. */
  public boolean isInBackground;
  /** The open stream connection. */
  public HttpURLConnection httpURLConnection;
  /** The namespace. */
  public final String namespace;
  /** The time. */
  public final Clock clock = DefaultClock.getInstance();
  /** The stream's back-off preferences. */
  public final ConfigSharedPrefsClient sharedPrefsClient;

  public ConfigRealtimeHttpClient(String namespace, ConfigSharedPrefsClient prefs) {
    this.namespace = namespace;
    sharedPrefsClient = prefs;
  }

  /** The stream URL for the namespace: there is no server, so no such URL. */
  public String getRealtimeURL(String namespace) {
    return "";
  }

  /** True for the HTTP status codes that are retried. */
  public static boolean isStatusCodeRetryable(int status) {
    return status == 408 || status == 429 || status == 502 || status == 503 || status == 504;
  }

  /** The text of an error response, or a fixed message when there is none. */
  public static String parseForbiddenErrorResponseMessage(InputStream errorStream) {
    if (errorStream == null) {
      return "Unable to connect to the server, access is forbidden. HTTP status code: 403";
    }
    StringBuilder text = new StringBuilder();
    try (BufferedReader reader =
        new BufferedReader(new InputStreamReader(errorStream, StandardCharsets.UTF_8))) {
      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        text.append(line);
      }
    } catch (IOException e) {
      return "Unable to connect to the server, access is forbidden. HTTP status code: 403";
    }
    return text.toString();
  }

  /** Sets the request headers of a stream connection. */
  public void setRequestParams(HttpURLConnection connection, String installationId, String authToken) {
    // Only the auth header is set and installationId is ignored; the real client sets more headers
    // and sends the installation id in the request body.
    connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", authToken);
  }

  /** The notification reader of the connection. */
  public ConfigAutoFetch startAutoFetch(HttpURLConnection connection) {
    return new ConfigAutoFetch(connection);
  }

  /** Closes the streams of a connection. */
  public void closeRealtimeHttpConnection(InputStream input, InputStream error) {
    // Unlike the real client, this only closes the two streams and never disconnects a connection.
    for (InputStream stream : new InputStream[] {input, error}) {
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException ignored) {
          // already closed
        }
      }
    }
  }

  /** Tells the listeners of an error: there are none. */
  public void propagateErrors(FirebaseRemoteConfigException error) {
  }

  /** Opens the stream again if needed: there is no server to open it to. */
  public void retryHttpConnectionWhenBackoffEnds() {
  }

  /** Retries after the back-off from now: there is no server to retry. */
  public void updateBackoffMetadataWithLastFailedStreamConnectionTime(Date now) {
  }
}
