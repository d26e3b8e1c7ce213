/*
 * Creates LocationAndHoursLocationDetailFragment objects for Toothpick. Each call constructs a new
 * fragment with its no-argument constructor. It then has the member injector fill the fragment's
 * fields from the scope it was given.
 */
package au.com.zenroto.android.feature.locations;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationAndHoursLocationDetailFragment__Factory implements Factory<LocationAndHoursLocationDetailFragment> {
  /**
   * The member injector is created once per factory and shared by all fragments this factory
   * builds.
   */
  private MemberInjector<LocationAndHoursLocationDetailFragment> memberInjector = new au.com.zenroto.android.feature.locations.LocationAndHoursLocationDetailFragment__MemberInjector();

  public LocationAndHoursLocationDetailFragment createInstance(Scope scope) {
    // getTargetScope returns its argument, so injection always uses the scope the caller passed
    // in.
    Scope targetScope = getTargetScope(scope);
    LocationAndHoursLocationDetailFragment locationAndHoursLocationDetailFragment = new LocationAndHoursLocationDetailFragment();
    memberInjector.inject(locationAndHoursLocationDetailFragment, targetScope);
    return locationAndHoursLocationDetailFragment;
  }

  /**
   * With every annotation flag false, the type is treated as unscoped, so no instance is kept or
   * reused.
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
   * No scope annotation is declared, so no parent scope is searched; the given scope is returned
   * as is.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
