/*
 * Toothpick's field injector for APNotification.Builder. inject fills the builder's five
 * dependency fields with the instances the given scope returns, each looked up by its class. The
 * fields must be visible to this class, and a second call overwrites each of them.
 */
package au.com.zenroto.android.feature.app.ui.push;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class APNotification$Builder__MemberInjector implements MemberInjector<APNotification.Builder> {
  @Override public void inject(APNotification.Builder target, Scope scope) {
    target.notificationManager = scope.getInstance(android.app.NotificationManager.class);
    target.applicationContext = scope.getInstance(android.app.Application.class);
    target.localAppConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager.class);
    target.appConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.IAppConfigManager.class);
    target.analyticsManager = scope.getInstance(au.com.zenroto.android.feature.analytics.data.IAnalyticsManager.class);
  }
}
