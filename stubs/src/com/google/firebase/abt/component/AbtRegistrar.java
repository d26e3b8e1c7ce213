// Stand-in for the component registrar of Firebase A/B Testing (firebase-abt, not served here),
// plain: there is no A/B testing here.
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public final class AbtRegistrar {

  private AbtRegistrar() {
  }

  /** Makes the A/B testing component: a bare object, as there is nothing to test with. */
  public static Object a(ComponentContainer container) {
    return new Object();
  }
}
