/*
 * Fills the dialog's webBrowserLauncher and analyticsManager fields from the given scope, in that
 * order. No parent injector is called first, so only these two fields are set here.
 */
package au.com.zenroto.android.feature.track.view.list;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OfflineConsignmentActionDialogFragment__MemberInjector implements MemberInjector<OfflineConsignmentActionDialogFragment> {
  @Override public void inject(OfflineConsignmentActionDialogFragment target, Scope scope) {
    target.webBrowserLauncher = scope.getInstance(au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher.class);
    target.analyticsManager = scope.getInstance(au.com.zenroto.android.feature.analytics.service.IAnalyticsManager.class);
  }
}
