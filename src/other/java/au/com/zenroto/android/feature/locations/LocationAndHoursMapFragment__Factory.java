/*
 * Creates LocationAndHoursMapFragment objects for Toothpick. It builds a new fragment with the
 * no-argument constructor and has its member injector fill the fields from the scope the caller
 * supplied.
 */
package au.com.zenroto.android.feature.locations;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationAndHoursMapFragment__Factory implements Factory<LocationAndHoursMapFragment> {
  /**
   * One injector instance serves every fragment this factory creates.
   */
  private MemberInjector<LocationAndHoursMapFragment> memberInjector = new au.com.zenroto.android.feature.locations.LocationAndHoursMapFragment__MemberInjector();

  public LocationAndHoursMapFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A fresh fragment is made on each call; no instance is cached, in line with the false
    // singleton flags.
    LocationAndHoursMapFragment locationAndHoursMapFragment = new LocationAndHoursMapFragment();
    memberInjector.inject(locationAndHoursMapFragment, targetScope);
    return locationAndHoursMapFragment;
  }

  /**
   * Each of these flags reports false: no scope, singleton or releasable annotation is present on
   * the fragment type.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * The caller's scope is returned unchanged and used for injection.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
