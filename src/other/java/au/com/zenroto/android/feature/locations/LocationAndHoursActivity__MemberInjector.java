/*
 * Fills the injected fields of a LocationAndHoursActivity from a Toothpick scope. The
 * NavigationActivity injector runs first for inherited fields, then the activity's own
 * NetworkChecker field is set from the same scope.
 */
package au.com.zenroto.android.feature.locations;

import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__MemberInjector;
import au.com.zenroto.android.feature.base.helper.NetworkChecker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationAndHoursActivity__MemberInjector implements MemberInjector<LocationAndHoursActivity> {
  private MemberInjector<NavigationActivity> superMemberInjector = new NavigationActivity__MemberInjector();

  @Override
  public void inject(LocationAndHoursActivity target, Scope scope) {
    // Base-class fields are filled before this class's own field, and both use the one scope.
    this.superMemberInjector.inject(target, scope);
    target.networkMonitor = scope.getInstance(NetworkChecker.class);
  }

}
