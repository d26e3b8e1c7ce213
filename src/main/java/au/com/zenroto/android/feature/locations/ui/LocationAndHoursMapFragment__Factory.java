/*
 * Toothpick factory for LocationAndHoursMapFragment. createInstance builds a new fragment with the
 * no-argument constructor, then injects it through LocationAndHoursMapFragment__MemberInjector
 * using the scope from getTargetScope.
 */
package au.com.zenroto.android.feature.locations.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationAndHoursMapFragment__Factory implements Factory<LocationAndHoursMapFragment> {
  private MemberInjector<LocationAndHoursMapFragment> memberInjector = new LocationAndHoursMapFragment__MemberInjector();

  @Override public LocationAndHoursMapFragment createInstance(Scope scope) {
    Scope targetScope = this.getTargetScope(scope);
    LocationAndHoursMapFragment locationAndHoursMapFragment = new LocationAndHoursMapFragment();
    memberInjector.inject(locationAndHoursMapFragment, targetScope);
    return locationAndHoursMapFragment;
  }

  @Override public boolean hasSingletonAnnotation() { return false; }

  @Override public boolean hasProvidesSingletonAnnotation() { return false; }

  @Override public boolean hasReleasableAnnotation() { return false; }

  @Override public boolean hasProvidesReleasableAnnotation() { return false; }

  @Override public boolean hasScopeAnnotation() { return false; }

  /**
   * Returns the scope it is given, so injection happens in whatever scope asked for the instance.
   */
  @Override public Scope getTargetScope(Scope scope) { return scope; }
}
