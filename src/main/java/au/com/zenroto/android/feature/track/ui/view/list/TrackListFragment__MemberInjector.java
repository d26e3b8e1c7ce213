/*
 * Injects TrackListFragment's fields from one scope. The inherited BaseTrackFragment fields go
 * first, through that class's own injector, and then this class's six fields follow: the tooltip
 * manager, the category helper, the logger, the session manager, the notification manager and the
 * accessibility manager.
 */
package au.com.zenroto.android.feature.track.ui.view.list;

import android.view.accessibility.AccessibilityManager;

import androidx.core.app.NotificationManagerCompat;

import au.com.zenroto.android.feature.authentication.data.ISessionManager;
import au.com.zenroto.android.feature.base.ui.view.tooltip.APToolTipViewManager;
import au.com.zenroto.android.feature.logging.data.ILogger;
import au.com.zenroto.android.feature.track.ui.BaseTrackFragment;
import au.com.zenroto.android.feature.track.ui.BaseTrackFragment__MemberInjector;
import au.com.zenroto.android.feature.track.ui.helper.TrackListCategoryHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackListFragment__MemberInjector implements MemberInjector<TrackListFragment> {
  private MemberInjector<BaseTrackFragment> superMemberInjector = new BaseTrackFragment__MemberInjector();

  @Override
  public void inject(TrackListFragment target, Scope scope) {
    // The superclass injector runs first, so the inherited fields are set before the subclass
    // fields. Both sets come from the same scope.
    this.superMemberInjector.inject(target, scope);
    target.apToolTipViewManager = scope.getInstance(APToolTipViewManager.class);
    target.trackListCategoryHelper = scope.getInstance(TrackListCategoryHelper.class);
    target.logger = scope.getInstance(ILogger.class);
    target.sessionManager = scope.getInstance(ISessionManager.class);
    target.notificationManagerCompat = scope.getInstance(NotificationManagerCompat.class);
    target.accessibilityManager = scope.getInstance(AccessibilityManager.class);
  }
}
