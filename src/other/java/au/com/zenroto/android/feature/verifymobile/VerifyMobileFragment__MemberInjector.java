/*
 * Injects a VerifyMobileFragment from one scope. It fills the inherited BaseFragment fields first,
 * then sets four fields of its own: the mobile number manager, the input method manager, the app
 * signature helper and the web browser launcher.
 */
package au.com.zenroto.android.feature.verifymobile;

import android.view.inputmethod.InputMethodManager;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;
import au.com.zenroto.android.feature.verifymobile.service.VerifyMobileNumberManager;
import au.com.zenroto.android.feature.verifymobile.service.utils.AppSignatureHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyMobileFragment__MemberInjector implements MemberInjector<VerifyMobileFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(VerifyMobileFragment target, Scope scope) {
    // This step must stay first; removing it leaves all inherited fields unset while the four
    // fields below are still filled.
    this.superMemberInjector.inject(target, scope);
    // The VerifyMobileNumberManager instance is stored in the field named evManager.
    target.evManager = scope.getInstance(VerifyMobileNumberManager.class);
    target.imm = scope.getInstance(InputMethodManager.class);
    target.appSignatureHelper = scope.getInstance(AppSignatureHelper.class);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
