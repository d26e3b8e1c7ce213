/*
 * Fills a VerifyMobileViewModel's top app bar container, VerifyMobileUiContainer and
 * SolriRiaFlowManager from the given scope by direct assignment. These fields are null until this
 * runs, so the view model must not touch them in its constructor or field initialisers.
 */
package au.com.zenroto.android.feature.solriria.verifymobile;

import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer;
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager;
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContainer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyMobileViewModel__MemberInjector implements MemberInjector<VerifyMobileViewModel> {
  @Override
  public void inject(VerifyMobileViewModel target, Scope scope) {
    target.topAppBarContainer = scope.getInstance(TopAppBarUiContainer.class);
    target.uiContainer = scope.getInstance(VerifyMobileUiContainer.class);
    target.solriRiaFlowManager = scope.getInstance(SolriRiaFlowManager.class);
  }
}
