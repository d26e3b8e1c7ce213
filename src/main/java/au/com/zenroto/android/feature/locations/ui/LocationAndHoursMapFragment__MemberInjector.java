/*
 * Injects a LocationAndHoursMapFragment. APMapFragment's injector runs first on the same target
 * and scope, then locationSearchManager is taken from the scope.
 */
package au.com.zenroto.android.feature.locations.ui;

import au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment;
import au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment__MemberInjector;
import au.com.zenroto.android.feature.locations.data.LocationSearchManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationAndHoursMapFragment__MemberInjector implements MemberInjector<LocationAndHoursMapFragment> {
  private MemberInjector<APMapFragment> superMemberInjector = new APMapFragment__MemberInjector();

  @Override public void inject(LocationAndHoursMapFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);

    // The only field this subclass adds; every other injected field comes from the APMapFragment
    // injector.
    target.locationSearchManager = (LocationSearchManager) scope.getInstance(LocationSearchManager.class);
  }
}
