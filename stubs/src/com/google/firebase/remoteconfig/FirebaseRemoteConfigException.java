// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here),
// plain: no config is fetched from Firebase.
// A Remote Config failure.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {

  public FirebaseRemoteConfigException(String message) {
    super(message);
  }

  public FirebaseRemoteConfigException(String message, Throwable cause) {
    super(message, cause);
  }
}
