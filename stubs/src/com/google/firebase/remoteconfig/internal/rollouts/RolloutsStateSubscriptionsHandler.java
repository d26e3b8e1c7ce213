// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here),
// plain: no config is fetched from Firebase.
// Publishes the rollouts in active configs to subscribers.
package com.google.firebase.remoteconfig.internal.rollouts;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RolloutsStateSubscriptionsHandler {

  /** Reads the rollouts of a container. */
  public final RolloutsStateFactory rolloutsStateFactory = new RolloutsStateFactory();
  /** Runs the publishing. */
  public final Executor executor = Executors.newSingleThreadExecutor();
}
