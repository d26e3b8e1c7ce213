/*
 * Fills the dialog fragment's two injected fields from the given scope: webBrowserLauncher gets a
 * WebBrowserLauncher, and analyticsManager gets the IAnalyticsManager binding.
 */
package au.com.zenroto.android.feature.track.ui.view.list;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OfflineConsignmentActionDialogFragment__MemberInjector implements MemberInjector<OfflineConsignmentActionDialogFragment> {
  @Override
  public void inject(OfflineConsignmentActionDialogFragment target, Scope scope) {
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
  }
}
