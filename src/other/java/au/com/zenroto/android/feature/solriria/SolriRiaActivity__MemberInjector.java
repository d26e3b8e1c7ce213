/*
 * Fills the six injected fields of a SolriRiaActivity from the given scope. It assigns the fields
 * directly, so they must be visible from this package. SolriRia comes back as the shared
 * root-scoped instance.
 */
package au.com.zenroto.android.feature.solriria;

import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper;
import au.com.zenroto.android.feature.base.activity.navigation.IPendingDeeplinkManager;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager;
import au.com.zenroto.android.feature.logging.service.ILogger;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SolriRiaActivity__MemberInjector implements MemberInjector<SolriRiaActivity> {
  @Override
  public void inject(SolriRiaActivity target, Scope scope) {
    target.solriRiaFlowManager = scope.getInstance(SolriRiaFlowManager.class);
    target.solriRia = scope.getInstance(SolriRia.class);
    target.logger = scope.getInstance(ILogger.class);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
    // The field named pendingDeeplinkUseCase receives the IPendingDeeplinkManager binding.
    target.pendingDeeplinkUseCase = scope.getInstance(IPendingDeeplinkManager.class);
    target.navigationHelper = scope.getInstance(INavigationHelper.class);
  }
}
