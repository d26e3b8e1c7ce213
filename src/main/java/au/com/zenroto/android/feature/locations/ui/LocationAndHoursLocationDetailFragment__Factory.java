/*
 * Toothpick factory for LocationAndHoursLocationDetailFragment. Each createInstance call builds a
 * new fragment with the no-argument constructor and passes it to the fragment's member injector,
 * using the scope returned by getTargetScope.
 */
package au.com.zenroto.android.feature.locations.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationAndHoursLocationDetailFragment__Factory implements Factory<LocationAndHoursLocationDetailFragment> {
  private MemberInjector<au.com.zenroto.android.feature.locations.ui.LocationAndHoursLocationDetailFragment> memberInjector = new au.com.zenroto.android.feature.locations.ui.LocationAndHoursLocationDetailFragment__MemberInjector();

  @Override public au.com.zenroto.android.feature.locations.ui.LocationAndHoursLocationDetailFragment createInstance(Scope scope) {
    // getTargetScope returns its argument, so the cast changes nothing and injection uses the
    // caller's scope.
    Scope targetScope = (Scope) this.getTargetScope(scope);
    au.com.zenroto.android.feature.locations.ui.LocationAndHoursLocationDetailFragment locationAndHoursLocationDetailFragment = new au.com.zenroto.android.feature.locations.ui.LocationAndHoursLocationDetailFragment();
    memberInjector.inject(locationAndHoursLocationDetailFragment, targetScope);
    return locationAndHoursLocationDetailFragment;
  }

  /**
   * No singleton, releasable or scope annotation is reported, so nothing here ties the fragment to
   * a particular scope.
   */
  @Override public boolean hasSingletonAnnotation() { return false; }

  @Override public boolean hasProvidesSingletonAnnotation() { return false; }

  @Override public boolean hasReleasableAnnotation() { return false; }

  @Override public boolean hasProvidesReleasableAnnotation() { return false; }

  @Override public boolean hasScopeAnnotation() { return false; }

  @Override public Scope getTargetScope(Scope scope) { return scope; }
}
