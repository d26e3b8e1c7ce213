// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here),
// plain: no config is fetched from Firebase.
// A set of config values, as JSON.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public class ConfigContainer {

  /** The config values. */
  public final JSONObject configsJson;

  private ConfigContainer(JSONObject configs) {
    configsJson = configs;
  }

  /** A container read back from its stored JSON. */
  public static ConfigContainer copyOf(JSONObject stored) {
    // The stored JSON is kept whole, unlike the real copyOf, which unpacks its parts.
    return new ConfigContainer(stored);
  }
}
