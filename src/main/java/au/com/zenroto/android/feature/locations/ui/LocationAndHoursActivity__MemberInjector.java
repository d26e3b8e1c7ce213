/*
 * Injects a LocationAndHoursActivity from a Toothpick scope. The NavigationActivity injector fills
 * the inherited fields first, then networkMonitor is set to the scope's NetworkChecker instance.
 */
package au.com.zenroto.android.feature.locations.ui;

import au.com.zenroto.android.feature.base.helper.NetworkChecker;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member Injector that injects the dependencies for LocationAndHoursActivity
 */
public final class LocationAndHoursActivity__MemberInjector implements MemberInjector<LocationAndHoursActivity> {
  private MemberInjector<NavigationActivity> superMemberInjector = new NavigationActivity__MemberInjector();

  @Override public void inject(LocationAndHoursActivity target, Scope scope) {
    // Runs first, so inherited fields are set before networkMonitor.
    superMemberInjector.inject(target, scope);

    target.networkMonitor = (NetworkChecker) scope.getInstance(NetworkChecker.class);
  }
}
