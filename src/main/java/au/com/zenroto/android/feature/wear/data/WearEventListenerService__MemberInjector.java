/*
 * Sets the service's four dependencies from the given scope: track manager, wear sync helper,
 * session manager and analytics manager. The track manager is requested by the concrete
 * TrackManager type, while the session and analytics lookups use interface types.
 */
package au.com.zenroto.android.feature.wear.data;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WearEventListenerService__MemberInjector implements MemberInjector<WearEventListenerService> {
  @Override
  public void inject(WearEventListenerService target, Scope scope) {
    target.trackManager = scope.getInstance(au.com.zenroto.android.feature.track.data.TrackManager.class);
    target.wearSyncHelper = scope.getInstance(au.com.zenroto.android.feature.wear.data.WearSyncHelper.class);
    target.sessionManager = scope.getInstance(au.com.zenroto.android.feature.authentication.data.ISessionManager.class);
    target.analyticsManager = scope.getInstance(au.com.zenroto.android.feature.analytics.data.IAnalyticsManager.class);
  }
}
