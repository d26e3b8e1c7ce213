/*
 * Creates GeoFenceAwarenessReceiver objects for Toothpick. createInstance builds one with the
 * no-argument constructor, then fills its fields through the paired member injector, using the
 * caller's own scope. Every annotation flag reports false, so this factory declares no singleton,
 * scope or releasable behaviour.
 */
package au.com.zenroto.android.feature.geofence.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceAwarenessReceiver__Factory implements Factory<GeoFenceAwarenessReceiver> {
  private MemberInjector<GeoFenceAwarenessReceiver> memberInjector = new GeoFenceAwarenessReceiver__MemberInjector();

  @Override
  public GeoFenceAwarenessReceiver createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GeoFenceAwarenessReceiver geoFenceAwarenessReceiver = new GeoFenceAwarenessReceiver();
    // Injection runs only after construction, so the receiver's constructor cannot rely on any
    // injected field.
    memberInjector.inject(geoFenceAwarenessReceiver, targetScope);
    return geoFenceAwarenessReceiver;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
