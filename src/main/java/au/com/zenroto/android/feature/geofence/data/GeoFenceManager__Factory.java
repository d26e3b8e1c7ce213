/*
 * Creates the GeoFenceManager through Toothpick by constructing it and then injecting its fields.
 * Unlike the receiver factories, it reports both a singleton and a scope annotation.
 */
package au.com.zenroto.android.feature.geofence.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceManager__Factory implements Factory<GeoFenceManager> {
  private MemberInjector<GeoFenceManager> memberInjector = new GeoFenceManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolves against the root scope whatever scope the request came from, so the manager's
    // dependencies come from root-level bindings even when a child scope asks.
    return scope.getRootScope();
  }

  @Override
  public GeoFenceManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GeoFenceManager geoFenceManager = new GeoFenceManager();
    memberInjector.inject(geoFenceManager, targetScope);
    return geoFenceManager;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
