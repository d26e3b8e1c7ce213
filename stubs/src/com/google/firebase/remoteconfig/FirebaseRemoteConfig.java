// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here),
// plain: no config is fetched from Firebase.
// One Remote Config instance: its executor and its cache of activated configs.
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {

  /** Runs activation. */
  public final Executor executor = Executors.newSingleThreadExecutor();
  /** The activated configs. */
  public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
}
