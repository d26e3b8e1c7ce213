// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here),
// plain: no config is fetched from Firebase.
// Reads the rollouts of a config container: none come from a server here.
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import java.util.Collections;

public class RolloutsStateFactory {

  public RolloutsState getActiveRolloutsState(ConfigContainer configs) throws FirebaseRemoteConfigException {
    // The container is ignored, so even one holding rollouts gives an empty state.
    return RolloutsState.create(Collections.<RolloutAssignment>emptySet());
  }
}
