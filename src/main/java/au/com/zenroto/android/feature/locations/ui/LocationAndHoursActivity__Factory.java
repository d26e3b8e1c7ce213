/*
 * Creates LocationAndHoursActivity instances for Toothpick. createInstance builds the activity
 * with its no-argument constructor and runs the member injector with the scope from
 * getTargetScope, which is the scope passed in.
 */
package au.com.zenroto.android.feature.locations.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationAndHoursActivity__Factory implements Factory<LocationAndHoursActivity> {
  private MemberInjector<LocationAndHoursActivity> memberInjector = new LocationAndHoursActivity__MemberInjector();

  @Override public LocationAndHoursActivity createInstance(Scope scope) {
    Scope targetScope = this.getTargetScope(scope);
    LocationAndHoursActivity locationAndHoursActivity = new LocationAndHoursActivity();
    memberInjector.inject(locationAndHoursActivity, targetScope);
    return locationAndHoursActivity;
  }

  /**
   * All five annotation checks return false, so the factory reports no singleton, releasable or
   * scope annotation. createInstance builds a new activity on every call.
   */
  @Override public boolean hasSingletonAnnotation() { return false; }

  @Override public boolean hasProvidesSingletonAnnotation() { return false; }

  @Override public boolean hasReleasableAnnotation() { return false; }

  @Override public boolean hasProvidesReleasableAnnotation() { return false; }

  @Override public boolean hasScopeAnnotation() { return false; }

  @Override public Scope getTargetScope(Scope scope) { return scope; }
}
