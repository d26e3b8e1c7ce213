/*
 * Injects three fields of an IneligibilityDialogFragment from the given scope.
 */
package au.com.zenroto.android.feature.track.view.details;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class IneligibilityDialogFragment__MemberInjector implements MemberInjector<IneligibilityDialogFragment> {
  @Override
  public void inject(IneligibilityDialogFragment target, Scope registry) {
    // appConfigManager is looked up as IAppConfigManager, not the ILocalAppConfigManager used by
    // the other details classes here, so it follows that interface's binding.
    target.appConfigManager = registry.getInstance(IAppConfigManager.class);
    target.analyticsManager = registry.getInstance(IAnalyticsManager.class);
    target.webBrowserLauncher = registry.getInstance(WebBrowserLauncher.class);
  }
}
