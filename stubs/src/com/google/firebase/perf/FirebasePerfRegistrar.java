// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served
// here), plain: nothing is measured or sent to Firebase.
// The component registrar's factory.
package com.google.firebase.perf;

import com.google.firebase.components.ComponentContainer;

public final class FirebasePerfRegistrar {

  private FirebasePerfRegistrar() {
  }

  /** Makes the performance component: there is nothing to monitor with here. */
  public static Object providesFirebasePerformance(ComponentContainer container) {
    return new Object();
  }
}
