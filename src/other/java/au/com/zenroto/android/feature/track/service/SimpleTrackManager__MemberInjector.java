/*
 * Fills a SimpleTrackManager in order: the BaseTrackManager injector sets the inherited fields,
 * then the anonymous and logged-in track managers are looked up in the same scope and stored on
 * the target.
 */
package au.com.zenroto.android.feature.track.service;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for {@link au.com.zenroto.android.feature.track.service.SimpleTrackManager} */
public final class SimpleTrackManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.track.service.SimpleTrackManager> {
  private MemberInjector<au.com.zenroto.android.feature.track.service.BaseTrackManager> superMemberInjector = new au.com.zenroto.android.feature.track.service.BaseTrackManager__MemberInjector();

  @Override
  public void inject(au.com.zenroto.android.feature.track.service.SimpleTrackManager target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // TrackManager__MemberInjector calls this injector first, so these two fields are also set on
    // TrackManager objects.
    target.anonymousTrackManager = scope.getInstance(au.com.zenroto.android.feature.track.service.AnonymousTrackManager.class);
    target.loggedInTrackManager = scope.getInstance(au.com.zenroto.android.feature.track.service.LoggedInTrackManager.class);
  }
}
