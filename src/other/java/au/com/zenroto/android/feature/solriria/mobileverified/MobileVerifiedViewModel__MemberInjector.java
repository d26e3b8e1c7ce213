/*
 * Fills the three dependency fields of a MobileVerifiedViewModel by assigning each one the result
 * of a scope lookup, so those fields must be writable from this package.
 */
package au.com.zenroto.android.feature.solriria.mobileverified;

import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager;
import au.com.zenroto.android.feature.solriria.mobileverified.screen.MobileVerifiedUiContainer;
import au.com.zenroto.android.feature.solriria.screen.topappbar.TopAppBarUiContainer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MobileVerifiedViewModel__MemberInjector implements MemberInjector<MobileVerifiedViewModel> {
  @Override
  public void inject(MobileVerifiedViewModel target, Scope scope) {
    // Each lookup runs on its own, so if a later lookup throws, the fields assigned before it stay
    // set.
    target.topAppBarContainer = scope.getInstance(TopAppBarUiContainer.class);
    target.uiContainer = scope.getInstance(MobileVerifiedUiContainer.class);
    target.solriRiaFlowManager = scope.getInstance(SolriRiaFlowManager.class);

  }
}
