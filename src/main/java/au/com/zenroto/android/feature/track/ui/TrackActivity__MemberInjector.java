/*
 * Fills a TrackActivity's dependencies from a Toothpick scope. NavigationActivity's injector
 * handles the inherited fields, then the consignment operation manager and logger are looked up by
 * class in the same scope.
 */
package au.com.zenroto.android.feature.track.ui;

import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity;
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__MemberInjector;
import au.com.zenroto.android.feature.logging.data.ILogger;
import au.com.zenroto.android.feature.track.data.ConsignmentOperationManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackActivity__MemberInjector implements MemberInjector<TrackActivity> {
  private MemberInjector<NavigationActivity> superMemberInjector = new NavigationActivity__MemberInjector();

  @Override public void inject(TrackActivity target, Scope scope) {
    // Must come first so the parent's navigation fields are set before the two
    // TrackActivity-specific fields.
    this.superMemberInjector.inject(target, scope);
    target.consignmentOperationManager = scope.getInstance(ConsignmentOperationManager.class);
    target.logger = scope.getInstance(ILogger.class);
  }
}
