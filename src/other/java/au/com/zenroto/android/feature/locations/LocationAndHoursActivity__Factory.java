/*
 * Builds LocationAndHoursActivity objects for the Toothpick injection library. createInstance
 * calls the no-argument constructor, then passes the new object and the scope to a member injector
 * that fills its injected fields.
 */
package au.com.zenroto.android.feature.locations;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationAndHoursActivity__Factory implements Factory<LocationAndHoursActivity> {
  /**
   * One member injector is made with the factory and reused for every instance it creates, so it
   * must hold no per-instance state.
   */
  private MemberInjector<LocationAndHoursActivity> memberInjector = new au.com.zenroto.android.feature.locations.LocationAndHoursActivity__MemberInjector();

  public LocationAndHoursActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A new activity object is made on every call; nothing is cached, which matches the false
    // singleton flags below.
    LocationAndHoursActivity locationAndHoursActivity = new LocationAndHoursActivity();
    memberInjector.inject(locationAndHoursActivity, targetScope);
    return locationAndHoursActivity;
  }

  /**
   * Each annotation flag answers false: no scope, singleton or releasable annotation applies to
   * this type.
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
   * The caller's scope is used unchanged, so the injected fields resolve from whatever scope was
   * passed to createInstance.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
