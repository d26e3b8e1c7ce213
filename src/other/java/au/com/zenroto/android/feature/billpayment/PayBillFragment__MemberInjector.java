/*
 * Injects a PayBillFragment by first running BaseFragment's member injector on it. It then sets
 * the fragment's own webBrowserLauncher from the same scope.
 */
package au.com.zenroto.android.feature.billpayment;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PayBillFragment__MemberInjector implements MemberInjector<PayBillFragment> {
  private MemberInjector<BaseFragment> superMemberInjector =
      new BaseFragment__MemberInjector();

  @Override public void inject(PayBillFragment target, Scope scope) {
    // The base fields come first, so if a base lookup throws, webBrowserLauncher is never set.
    superMemberInjector.inject(target, scope);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
