/*
 * Fills the fields of a LoggedInTrackManager from a Toothpick scope. It first runs the
 * BaseTrackManager injector for the inherited fields, then sets the class's own app config field.
 */
package au.com.zenroto.android.feature.track.service;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for {@link au.com.zenroto.android.feature.track.service.LoggedInTrackManager} */
public final class LoggedInTrackManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.track.service.LoggedInTrackManager> {
  private MemberInjector<au.com.zenroto.android.feature.track.service.BaseTrackManager> superMemberInjector = new au.com.zenroto.android.feature.track.service.BaseTrackManager__MemberInjector();

  @Override
  public void inject(au.com.zenroto.android.feature.track.service.LoggedInTrackManager target, Scope scope) {
    // Parent fields are set first, so the inherited state is in place before the subclass field is
    // added.
    this.superMemberInjector.inject(target, scope);
    target.appconfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager.class);
  }
}
