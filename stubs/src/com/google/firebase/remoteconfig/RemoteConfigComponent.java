// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here),
// plain: no config is fetched from Firebase.
// Hands out the Remote Config instance of each namespace.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigComponent {

  private final Map<String, FirebaseRemoteConfig> instances = new HashMap<>();

  /** The instance for the namespace, made on first use. */
  public synchronized FirebaseRemoteConfig get(String namespace) {
    FirebaseRemoteConfig config = instances.get(namespace);
    if (config == null) {
      config = new FirebaseRemoteConfig();
      instances.put(namespace, config);
    }
    return config;
  }
}
