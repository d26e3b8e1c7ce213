/*
 * Injects a LocationAndHoursMapFragment. APMapFragment's injector fills the inherited map fields
 * first, then a LocationSearchManager is taken from the same scope for the fragment's own field.
 */
package au.com.zenroto.android.feature.locations;

import au.com.zenroto.android.feature.base.activity.locations.APMapFragment;
import au.com.zenroto.android.feature.base.activity.locations.APMapFragment__MemberInjector;
import au.com.zenroto.android.feature.locations.service.LocationSearchManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationAndHoursMapFragment__MemberInjector implements MemberInjector<LocationAndHoursMapFragment> {
  private MemberInjector<APMapFragment> superMemberInjector = new APMapFragment__MemberInjector();

  @Override public void inject(LocationAndHoursMapFragment target, Scope scope) {
    // Parent injection runs before the subclass field, so the APMapFragment fields are set by the
    // time locationSearchManager is assigned.
    this.superMemberInjector.inject(target, scope);
    target.locationSearchManager = scope.getInstance(LocationSearchManager.class);
  }
}
