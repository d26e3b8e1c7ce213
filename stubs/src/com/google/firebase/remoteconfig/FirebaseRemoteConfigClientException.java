// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here),
// plain: no config is fetched from Firebase.
// A failure on the device's side.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {

  public FirebaseRemoteConfigClientException(String message, Throwable cause) {
    super(message, cause);
  }
}
