// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here),
// plain: no config is fetched from Firebase.
// Holds the latest config container and the executor that stores it.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ConfigCacheClient {

  /** Stores containers. */
  public final Executor executor = Executors.newSingleThreadExecutor();
  /** The latest container, or null before the first. */
  public Task<ConfigContainer> cachedContainerTask;
}
