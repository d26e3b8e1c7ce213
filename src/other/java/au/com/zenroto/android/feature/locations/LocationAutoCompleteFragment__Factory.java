/*
 * Creates LocationAutoCompleteFragment objects for Toothpick. Each call constructs a new fragment
 * and passes it, with the caller's scope, to a member injector that fills its dependencies.
 */
package au.com.zenroto.android.feature.locations;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationAutoCompleteFragment__Factory implements Factory<LocationAutoCompleteFragment> {
  /**
   * Made once with the factory and reused for every createInstance call.
   */
  private MemberInjector<LocationAutoCompleteFragment> memberInjector = new au.com.zenroto.android.feature.locations.LocationAutoCompleteFragment__MemberInjector();

  public LocationAutoCompleteFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // No instance is cached between calls, so each request yields a separate fragment.
    LocationAutoCompleteFragment locationAutoCompleteFragment = new LocationAutoCompleteFragment();
    memberInjector.inject(locationAutoCompleteFragment, targetScope);
    return locationAutoCompleteFragment;
  }

  /**
   * All five annotation queries answer false, meaning the fragment has no scope, singleton or
   * releasable marking.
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
   * Injection happens in exactly the scope handed to createInstance.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
