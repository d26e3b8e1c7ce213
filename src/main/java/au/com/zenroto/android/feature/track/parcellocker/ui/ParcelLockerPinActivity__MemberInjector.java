/*
 * Injects a ParcelLockerPinActivity. It first runs the BaseActivity injector on the same object
 * and scope, then sets the activity's own TrackManager.
 */
package au.com.zenroto.android.feature.track.parcellocker.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.track.data.TrackManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ParcelLockerPinActivity__MemberInjector implements MemberInjector<ParcelLockerPinActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(ParcelLockerPinActivity target, Scope scope) {
    // The base fields are filled before the subclass field, so base-class dependencies exist
    // before TrackManager is assigned.
    superMemberInjector.inject(target, scope);
    target.trackManager= scope.getInstance(TrackManager.class);
  }
}
