/*
 * Fills the three dependency fields of an already constructed MobileVerifiedViewModel from the
 * given scope, in the order written. If a lookup fails, the fields after it stay unset.
 */
package au.com.zenroto.android.feature.solriria.mobileverified.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MobileVerifiedViewModel__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.solriria.mobileverified.ui.MobileVerifiedViewModel> {

  @Override
  public void inject(au.com.zenroto.android.feature.solriria.mobileverified.ui.MobileVerifiedViewModel target, Scope scope) {
    // Fields are assigned directly, so they must stay visible to this class within the same
    // package.
    target.topAppBarContainer = scope.getInstance(au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer.class);
    target.uiContainer = scope.getInstance(au.com.zenroto.android.feature.solriria.mobileverified.ui.screen.MobileVerifiedUiContainer.class);
    target.solriRiaFlowManager = scope.getInstance(au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager.class);
  }
}
