/*
 * Sets the track and session dependencies on a MigrationActivity from a Toothpick scope. It first
 * hands the inherited BaseActivity fields to that class's own injector.
 */
package au.com.zenroto.android.feature.track.ui;

import au.com.zenroto.android.feature.authentication.data.ISessionManager;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.track.data.TrackManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MigrationActivity__MemberInjector implements MemberInjector<MigrationActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(MigrationActivity target, Scope scope) {
    // Runs first so base-class fields are filled before the two subclass lookups, which reuse the
    // same scope.
    this.superMemberInjector.inject(target, scope);
    target.trackManager = scope.getInstance(TrackManager.class);
    target.sessionManager = scope.getInstance(ISessionManager.class);
  }
}
