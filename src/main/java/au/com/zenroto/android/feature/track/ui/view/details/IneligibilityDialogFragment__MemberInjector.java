/*
 * Sets IAppConfigManager, IAnalyticsManager and WebBrowserLauncher on an existing
 * IneligibilityDialogFragment, resolving each from the given scope.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.appconfig.data.IAppConfigManager;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class IneligibilityDialogFragment__MemberInjector implements MemberInjector<IneligibilityDialogFragment> {
  @Override
  public void inject(IneligibilityDialogFragment target, Scope scope) {
    // This asks for IAppConfigManager, while the other detail injectors ask for
    // ILocalAppConfigManager, so the two depend on different bindings.
    target.appConfigManager = scope.getInstance(IAppConfigManager.class);
    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
