/*
 * Builds LocationSearchManager with its no-argument constructor, then has
 * LocationSearchManager__MemberInjector set its fields, with both steps run against the root
 * scope.
 */
package au.com.zenroto.android.feature.locations.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationSearchManager__Factory implements Factory<LocationSearchManager> {
  private MemberInjector<LocationSearchManager> memberInjector = new LocationSearchManager__MemberInjector();

  /**
   * Using the root scope means the injected fields come from application-level bindings, whichever
   * scope made the request.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public LocationSearchManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocationSearchManager locationSearchManager = new LocationSearchManager();
    memberInjector.inject(locationSearchManager, targetScope);
    return locationSearchManager;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * With singleton and scope flags set, one shared instance lives in the root scope.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
