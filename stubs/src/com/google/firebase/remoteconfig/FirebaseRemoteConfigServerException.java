// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here),
// plain: no config is fetched from Firebase.
// A failure answered by the server, with its HTTP status.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigServerException extends FirebaseRemoteConfigException {

  private final int httpStatusCode;

  /** code is the kind of failure. */
  public FirebaseRemoteConfigServerException(int httpStatusCode, String message, int code) {
    // The code argument is dropped, while the real exception keeps it for getCode().
    super(message);
    this.httpStatusCode = httpStatusCode;
  }

  public int getHttpStatusCode() {
    return httpStatusCode;
  }
}
