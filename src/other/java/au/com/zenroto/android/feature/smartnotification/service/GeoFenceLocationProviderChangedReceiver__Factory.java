/*
 * Builds GeoFenceLocationProviderChangedReceiver objects for Toothpick, constructing each with its
 * no-argument constructor and injecting it through
 * GeoFenceLocationProviderChangedReceiver__MemberInjector. Every annotation flag is false and the
 * target scope is the scope passed in, so no receiver is tied to the root scope or held as a
 * singleton.
 */
package au.com.zenroto.android.feature.smartnotification.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceLocationProviderChangedReceiver__Factory implements Factory<GeoFenceLocationProviderChangedReceiver> {
  private MemberInjector<GeoFenceLocationProviderChangedReceiver> memberInjector =
      new GeoFenceLocationProviderChangedReceiver__MemberInjector();

  @Override public Scope getTargetScope(Scope scope) {
    // Injection uses the requesting scope as it is, including its own bindings, and each
    // createInstance call returns a newly constructed receiver.
    return scope;
  }

  @SuppressWarnings("unchecked")
  @Override public GeoFenceLocationProviderChangedReceiver createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GeoFenceLocationProviderChangedReceiver geoFenceLocationProviderChangedReceiver = new GeoFenceLocationProviderChangedReceiver();
    memberInjector.inject(geoFenceLocationProviderChangedReceiver, targetScope);
    return geoFenceLocationProviderChangedReceiver;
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
