/*
 * Produces GeoFenceOnBootCompleteReceiver instances. Each call to createInstance makes a new
 * receiver and injects it in the same scope it was given, because getTargetScope returns its
 * argument unchanged. No annotation flag is true, so this factory declares no singleton, scope or
 * releasable behaviour.
 */
package au.com.zenroto.android.feature.geofence.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceOnBootCompleteReceiver__Factory implements Factory<GeoFenceOnBootCompleteReceiver> {
  private MemberInjector<GeoFenceOnBootCompleteReceiver> memberInjector = new GeoFenceOnBootCompleteReceiver__MemberInjector();

  @Override
  public GeoFenceOnBootCompleteReceiver createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GeoFenceOnBootCompleteReceiver geoFenceOnBootCompleteReceiver = new GeoFenceOnBootCompleteReceiver();
    // The injector sets a single field, the GeoFenceManager, and that manager's own factory
    // injects it from the root scope.
    memberInjector.inject(geoFenceOnBootCompleteReceiver, targetScope);
    return geoFenceOnBootCompleteReceiver;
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
