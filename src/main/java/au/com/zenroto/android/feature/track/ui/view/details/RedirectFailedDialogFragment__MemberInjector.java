/*
 * Sets INavigationHelper, IAnalyticsManager and WebBrowserLauncher on an existing
 * RedirectFailedDialogFragment, resolving each from the given scope in that order.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedirectFailedDialogFragment__MemberInjector implements MemberInjector<RedirectFailedDialogFragment> {
  @Override
  public void inject(RedirectFailedDialogFragment target, Scope scope) {
    // The navigation helper is resolved first, so if its binding is missing, analytics and the
    // browser launcher are never set.
    target.navigationHelper = scope.getInstance(INavigationHelper.class);
    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
