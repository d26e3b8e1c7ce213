/*
 * Injects a BranchManager's analytics, logging and config fields from the scope, writing them
 * directly, so they need package visibility. The config field is looked up under the
 * ILocalAppConfigManager interface, so whatever that interface is bound to is what the manager
 * receives.
 */
package au.com.zenroto.android.feature.app.data.deeplink;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BranchManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.app.data.deeplink.BranchManager> {
  @Override
  public void inject(au.com.zenroto.android.feature.app.data.deeplink.BranchManager target, Scope scope) {
    target.analyticsmanager = scope.getInstance(au.com.zenroto.android.feature.analytics.data.IAnalyticsManager.class);
    target.logger = scope.getInstance(au.com.zenroto.android.feature.logging.data.ILogger.class);
    target.appConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager.class);
  }
}
