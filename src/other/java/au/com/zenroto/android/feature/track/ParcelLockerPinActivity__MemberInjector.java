/*
 * Injects a ParcelLockerPinActivity: BaseActivity's injector sets the inherited fields first, then
 * trackManager is taken from the same scope by its type.
 */
package au.com.zenroto.android.feature.track;

import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public  final class ParcelLockerPinActivity__MemberInjector implements MemberInjector<ParcelLockerPinActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(ParcelLockerPinActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);

    // The scope's binding for TrackManager decides which instance the activity receives.
    target.trackManager = scope.getInstance(au.com.zenroto.android.feature.track.service.TrackManager.class);
      }
}
