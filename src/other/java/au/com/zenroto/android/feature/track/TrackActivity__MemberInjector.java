/*
 * Injects a TrackActivity: NavigationActivity's injector first sets the inherited fields, then
 * consignmentOperationManager and logger are resolved by type from the same scope.
 */
package au.com.zenroto.android.feature.track;

import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity;
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__MemberInjector;
import au.com.zenroto.android.feature.logging.service.ILogger;
import au.com.zenroto.android.feature.track.service.ConsignmentOperationManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public  final class TrackActivity__MemberInjector implements MemberInjector<TrackActivity> {
  /**
   * Uses NavigationActivity's injector, matching its type parameter, so the fields declared above
   * TrackActivity are filled by that injector.
   */
  private MemberInjector<NavigationActivity> superMemberInjector = new NavigationActivity__MemberInjector();

  @Override public void inject(TrackActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);

    target.consignmentOperationManager = scope.getInstance(ConsignmentOperationManager.class);
    target.logger = scope.getInstance(ILogger.class);
      }
}
