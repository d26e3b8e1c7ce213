/*
 * Builds GeoFenceManager instances for Toothpick: createInstance switches to the root scope,
 * constructs the manager with its no-argument constructor and hands it to the member injector to
 * fill its fields. The flags report singleton and scope annotations and no releasable or provides
 * annotations.
 */
package au.com.zenroto.android.feature.smartnotification.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class GeoFenceManager__Factory implements Factory<GeoFenceManager> {
  private MemberInjector<GeoFenceManager> memberInjector = new GeoFenceManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public GeoFenceManager createInstance(Scope scope) {
    // The caller's scope is replaced by the root scope, so every dependency resolves there even
    // when the request comes from a child scope.
    scope = getTargetScope(scope);
    GeoFenceManager geoFenceManager = new GeoFenceManager();
    memberInjector.inject(geoFenceManager, scope);
    return geoFenceManager;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
}
