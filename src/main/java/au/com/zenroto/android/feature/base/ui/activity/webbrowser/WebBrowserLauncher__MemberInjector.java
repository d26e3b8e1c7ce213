/*
 * Fills a WebBrowserLauncher's four injected fields from the given scope: app config manager,
 * logger, analytics manager and the dispatcher named "main".
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.logging.data.ILogger;

import kotlinx.coroutines.CoroutineDispatcher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WebBrowserLauncher__MemberInjector implements MemberInjector<WebBrowserLauncher> {
  @Override
  public void inject(WebBrowserLauncher target, Scope scope) {
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    target.logger = scope.getInstance(ILogger.class);
    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
    // The factory passes the root scope, so the "main" dispatcher binding must exist there.
    target.coroutineDispatcher = scope.getInstance(CoroutineDispatcher.class, "main");
  }
}
