/*
 * Builds LocationPointHoursUtil with its no-argument constructor, then lets
 * LocationPointHoursUtil__MemberInjector fill its fields from the root scope.
 */
package au.com.zenroto.android.feature.locations.util;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationPointHoursUtil__Factory implements Factory<LocationPointHoursUtil> {
  private MemberInjector<LocationPointHoursUtil> memberInjector = new LocationPointHoursUtil__MemberInjector();

  /**
   * The root scope serves both creation and field lookups, so the injected Context is whatever the
   * root scope binds.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public LocationPointHoursUtil createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocationPointHoursUtil locationPointHoursUtil = new LocationPointHoursUtil();
    memberInjector.inject(locationPointHoursUtil, targetScope);
    return locationPointHoursUtil;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Singleton and scope flags are true, so one instance is kept in the root scope and shared by
   * everything that asks for it.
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
