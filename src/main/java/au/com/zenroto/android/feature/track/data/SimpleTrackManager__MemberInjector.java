/*
 * Injects SimpleTrackManager in two steps: base fields through the BaseTrackManager injector, then
 * its AnonymousTrackManager and LoggedInTrackManager fields.
 */
package au.com.zenroto.android.feature.track.data;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SimpleTrackManager__MemberInjector
    implements MemberInjector<au.com.zenroto.android.feature.track.data.SimpleTrackManager> {
  private MemberInjector<BaseTrackManager> superMemberInjector =
      new au.com.zenroto.android.feature.track.data.BaseTrackManager__MemberInjector();

  @Override
  public void inject(SimpleTrackManager target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // Both nested managers come from root-scoped singleton factories, so these lookups reuse the
    // instances Toothpick keeps for them rather than building new ones each time.
    target.anonymousTrackManager =
        scope.getInstance(au.com.zenroto.android.feature.track.data.AnonymousTrackManager.class);
    target.loggedInTrackManager =
        scope.getInstance(au.com.zenroto.android.feature.track.data.LoggedInTrackManager.class);
  }
}
