/*
 * Injects a MigrationActivity: BaseActivity's injector fills the inherited fields, then the track
 * manager and session manager are resolved by type from the same scope.
 */
package au.com.zenroto.android.feature.track;

import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public  final class MigrationActivity__MemberInjector implements MemberInjector<MigrationActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(MigrationActivity target, Scope scope) {
    // Runs before the two lookups below, so the inherited fields are set first within the same
    // call.
    this.superMemberInjector.inject(target, scope);

    target.trackManager = scope.getInstance(au.com.zenroto.android.feature.track.service.TrackManager.class);
    target.sessionManager = scope.getInstance(au.com.zenroto.android.feature.authentication.service.ISessionManager.class);
      }
}
