/*
 * Fills VerifyMobileFragment's injected fields from a scope: the BaseFragment fields first, then
 * four dependencies, one of them the shared VerifyMobileNumberManager.
 */
package au.com.zenroto.android.feature.verifymobile.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyMobileFragment__MemberInjector implements MemberInjector<VerifyMobileFragment> {
  private MemberInjector<au.com.zenroto.android.feature.base.ui.activity.BaseFragment> superMemberInjector = new au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector();

  @Override
  public void inject(VerifyMobileFragment target, Scope scope) {
    // Base fields are injected first, and each later lookup throws if the scope lacks that type,
    // leaving the rest unset.
    this.superMemberInjector.inject(target, scope);
    // The factory for this manager resolves it in the root scope, so every fragment gets the same
    // instance.
    target.evManager = scope.getInstance(au.com.zenroto.android.feature.verifymobile.data.VerifyMobileNumberManager.class);
    target.imm = scope.getInstance(android.view.inputmethod.InputMethodManager.class);
    target.appSignatureHelper = scope.getInstance(au.com.zenroto.android.feature.verifymobile.data.utils.AppSignatureHelper.class);
    target.webBrowserLauncher = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher.class);
  }
}
