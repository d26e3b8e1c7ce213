/*
 * Fills WearEventListenerService's four fields from the given scope. TrackManager is looked up as
 * a concrete class, while the session and analytics fields use the ISessionManager and
 * IAnalyticsManager interface types, so the scope must bind those interfaces.
 */
package au.com.zenroto.android.feature.wear.base.service;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WearEventListenerService__MemberInjector implements MemberInjector<WearEventListenerService> {
  @Override
  public void inject(WearEventListenerService target, Scope scope) {
    target.trackManager = scope.getInstance(au.com.zenroto.android.feature.track.service.TrackManager.class);
    target.wearSyncHelper = scope.getInstance(au.com.zenroto.android.feature.wear.base.service.WearSyncHelper.class);
    target.sessionManager = scope.getInstance(au.com.zenroto.android.feature.authentication.service.ISessionManager.class);
    target.analyticsManager = scope.getInstance(au.com.zenroto.android.feature.analytics.service.IAnalyticsManager.class);
  }
}
