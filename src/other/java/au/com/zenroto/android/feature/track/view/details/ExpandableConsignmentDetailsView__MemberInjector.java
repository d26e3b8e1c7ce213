/*
 * Fills four fields of an ExpandableConsignmentDetailsView that its caller built and passed in:
 * analytics, local app config, credential store and web browser launcher. Each is a separate scope
 * lookup. The view shares these objects with other classes only where the scope keeps one instance
 * of that type.
 */
package au.com.zenroto.android.feature.track.view.details;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ExpandableConsignmentDetailsView__MemberInjector implements MemberInjector<ExpandableConsignmentDetailsView> {
  @Override
  public void inject(ExpandableConsignmentDetailsView target, Scope registry) {
    target.analyticsManager = registry.getInstance(IAnalyticsManager.class);
    target.appConfigManager = registry.getInstance(ILocalAppConfigManager.class);
    target.credentialStore = registry.getInstance(APCredentialStore.class);
    target.webBrowserLauncher = registry.getInstance(WebBrowserLauncher.class);
  }
}
