/*
 * Injects a TrackListFragment in two stages. First the BaseTrackFragment injector fills the
 * inherited fields. Then six list-specific fields are read from the same scope. Two of them,
 * NotificationManagerCompat and AccessibilityManager, are platform types, so the scope has to hold
 * bindings for them.
 */
package au.com.zenroto.android.feature.track.view.list;

import au.com.zenroto.android.feature.track.BaseTrackFragment;
import au.com.zenroto.android.feature.track.BaseTrackFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackListFragment__MemberInjector implements MemberInjector<TrackListFragment> {
  /**
   * Held as a field so that the parent's injection logic is reused rather than repeated here.
   */
  private MemberInjector<BaseTrackFragment> superMemberInjector = new BaseTrackFragment__MemberInjector();

  @Override public void inject(TrackListFragment target, Scope scope) {
    // The parent's fields are set first, so by the time the subclass fields are assigned, every
    // inherited dependency is already in place.
    superMemberInjector.inject(target, scope);
    target.apToolTipViewManager = scope.getInstance(au.com.zenroto.android.feature.tooltip.APToolTipViewManager.class);
    target.trackListCategoryHelper = scope.getInstance(au.com.zenroto.android.feature.track.helper.TrackListCategoryHelper.class);
    target.logger = scope.getInstance(au.com.zenroto.android.feature.logging.service.ILogger.class);
    target.sessionManager = scope.getInstance(au.com.zenroto.android.feature.authentication.service.ISessionManager.class);
    target.notificationManagerCompat = scope.getInstance(androidx.core.app.NotificationManagerCompat.class);
    target.accessibilityManager = scope.getInstance(android.view.accessibility.AccessibilityManager.class);
  }
}
