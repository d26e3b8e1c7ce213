/*
 * Sets three fields of a RedirectFailedDialogFragment from the given scope: a navigation helper,
 * an analytics manager and a web browser launcher.
 */
package au.com.zenroto.android.feature.track.view.details;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RedirectFailedDialogFragment__MemberInjector implements MemberInjector<RedirectFailedDialogFragment> {
  @Override
  public void inject(RedirectFailedDialogFragment target, Scope registry) {
    // The navigation helper is requested by its interface type, so the scope chain must bind
    // INavigationHelper to a concrete class.
    target.navigationHelper = registry.getInstance(INavigationHelper.class);
    target.analyticsManager = registry.getInstance(IAnalyticsManager.class);
    target.webBrowserLauncher = registry.getInstance(WebBrowserLauncher.class);
  }
}
