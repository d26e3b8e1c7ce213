/*
 * Toothpick factory for LocationAutoCompleteFragment. createInstance builds a new fragment with
 * the no-argument constructor and injects it through its member injector in the scope from
 * getTargetScope.
 */
package au.com.zenroto.android.feature.locations.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationAutoCompleteFragment__Factory implements Factory<LocationAutoCompleteFragment> {
  private MemberInjector<LocationAutoCompleteFragment> memberInjector = new LocationAutoCompleteFragment__MemberInjector();

  @Override public LocationAutoCompleteFragment createInstance(Scope scope) {
    // getTargetScope returns its argument, so the cast changes nothing and the caller's scope is
    // used.
    Scope targetScope = (Scope) this.getTargetScope(scope);
    LocationAutoCompleteFragment locationAutoCompleteFragment = new LocationAutoCompleteFragment();
    memberInjector.inject(locationAutoCompleteFragment, targetScope);
    return locationAutoCompleteFragment;
  }

  @Override public boolean hasSingletonAnnotation() { return false; }

  @Override public boolean hasProvidesSingletonAnnotation() { return false; }

  @Override public boolean hasReleasableAnnotation() { return false; }

  @Override public boolean hasProvidesReleasableAnnotation() { return false; }

  @Override public boolean hasScopeAnnotation() { return false; }

  @Override public Scope getTargetScope(Scope scope) { return scope; }
}
