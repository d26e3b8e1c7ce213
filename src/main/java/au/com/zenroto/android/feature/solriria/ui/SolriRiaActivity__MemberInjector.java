/*
 * Fills six fields of an existing activity with instances looked up in the given scope: the flow
 * manager, flow data, logger, browser launcher, pending deep-link manager and navigation helper.
 */
package au.com.zenroto.android.feature.solriria.ui;

import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper;
import au.com.zenroto.android.feature.base.ui.activity.navigation.IPendingDeeplinkManager;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.solriria.data.SolriRia;
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager;
import au.com.zenroto.android.feature.logging.data.ILogger;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SolriRiaActivity__MemberInjector implements MemberInjector<SolriRiaActivity> {
  @Override
  public void inject(SolriRiaActivity target, Scope scope) {
    // Fields are assigned directly, so they must stay accessible from this package. Lookups run in
    // the order written, and a lookup that throws leaves every later field unset.
    target.solriRiaFlowManager = scope.getInstance(SolriRiaFlowManager.class);
    target.solriRia = scope.getInstance(SolriRia.class);
    target.logger = scope.getInstance(ILogger.class);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
    // The field named pendingDeeplinkUseCase receives the IPendingDeeplinkManager binding.
    target.pendingDeeplinkUseCase = scope.getInstance(IPendingDeeplinkManager.class);
    target.navigationHelper = scope.getInstance(INavigationHelper.class);

  }
}
