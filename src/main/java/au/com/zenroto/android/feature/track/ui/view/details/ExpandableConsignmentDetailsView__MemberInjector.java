/*
 * Fills four fields on an existing ExpandableConsignmentDetailsView from the given scope:
 * analytics, local app config, credential store and web browser launcher, in that order.
 */
package au.com.zenroto.android.feature.track.ui.view.details;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ExpandableConsignmentDetailsView__MemberInjector implements MemberInjector<ExpandableConsignmentDetailsView> {
  @Override
  public void inject(ExpandableConsignmentDetailsView target, Scope scope) {
    // The view is not built by a factory here, so its owner must call inject before the view uses
    // any of these fields.
    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    // The same APCredentialStore binding also feeds ArticleDetailsView and
    // ConsignmentFragmentViewModel.
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
