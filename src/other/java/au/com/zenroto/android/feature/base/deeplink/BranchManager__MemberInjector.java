/*
 * Sets the three dependency fields of a BranchManager that has already been constructed, resolving
 * each one by type from the supplied scope. BranchManager__Factory calls it with the root scope
 * right after construction.
 */
package au.com.zenroto.android.feature.base.deeplink;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.logging.service.ILogger;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BranchManager__MemberInjector implements MemberInjector<BranchManager> {

  @Override
  public void inject(BranchManager target, Scope scope) {
    target.analyticsmanager = scope.getInstance(IAnalyticsManager.class);
    target.logger = scope.getInstance(ILogger.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
  }

}
