/*
 * Assigns the top app bar container, the terms and conditions UI container and the flow manager to
 * an existing TermsAndConditionsViewModel, each looked up in the given scope.
 */
package au.com.zenroto.android.feature.solriria.termsofuse;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TermsAndConditionsViewModel__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.solriria.termsofuse.TermsAndConditionsViewModel> {

  @Override
  public void inject(au.com.zenroto.android.feature.solriria.termsofuse.TermsAndConditionsViewModel target,
      Scope scope) {
    // Assignments run top to bottom. A lookup that throws leaves the remaining fields unset, and
    // the fields must be reachable from this same-package class.
    target.topAppBarContainer = scope.getInstance(au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer.class);
    target.uiContainer = scope.getInstance(au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContainer.class);
    target.solriRiaFlowManager = scope.getInstance(au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager.class);
  }
}
