/*
 * Builds GeoFenceAwarenessReceiver objects for Toothpick, constructing each with its no-argument
 * constructor and injecting it through GeoFenceAwarenessReceiver__MemberInjector. Unlike the
 * notification factories, all five annotation flags are false and the target scope is the caller's
 * own scope, so nothing ties the receiver to the root scope.
 */
package au.com.zenroto.android.feature.smartnotification.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceAwarenessReceiver__Factory implements Factory<GeoFenceAwarenessReceiver> {
  private MemberInjector<GeoFenceAwarenessReceiver> memberInjector =
      new GeoFenceAwarenessReceiver__MemberInjector();

  @Override public Scope getTargetScope(Scope scope) {
    // Returning the given scope lets injection see that scope's own bindings as well as its
    // parents', and each createInstance call constructs a new receiver.
    return scope;
  }

  @SuppressWarnings("unchecked")
  @Override public GeoFenceAwarenessReceiver createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GeoFenceAwarenessReceiver geoFenceAwarenessReceiver = new GeoFenceAwarenessReceiver();
    memberInjector.inject(geoFenceAwarenessReceiver, targetScope);
    return geoFenceAwarenessReceiver;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
