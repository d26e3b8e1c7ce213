/*
 * Sets the four injectable fields of a WebBrowserLauncher from the scope, in this order: app
 * config manager, logger, analytics manager, and the dispatcher named "main". These include the
 * same analytics, logger and "main" dispatcher dependencies that UniqueVisitorTracking receives
 * through its constructor.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector for {@link au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher}.
 */
public final class WebBrowserLauncher__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher> {
  @Override public void inject(au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher target, Scope scope) {
    target.appConfigManager = (au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager) scope.getInstance(au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager.class);
    target.logger = (au.com.zenroto.android.feature.logging.service.ILogger) scope.getInstance(au.com.zenroto.android.feature.logging.service.ILogger.class);
    target.analyticsManager = (au.com.zenroto.android.feature.analytics.service.IAnalyticsManager) scope.getInstance(au.com.zenroto.android.feature.analytics.service.IAnalyticsManager.class);
    // The factory passes the root scope, so a CoroutineDispatcher must be bound there under the
    // name "main" for this lookup to succeed.
    target.coroutineDispatcher = (kotlinx.coroutines.CoroutineDispatcher) scope.getInstance(kotlinx.coroutines.CoroutineDispatcher.class, "main");
  }
}
