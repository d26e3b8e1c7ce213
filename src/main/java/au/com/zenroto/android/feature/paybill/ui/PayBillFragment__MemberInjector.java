/*
 * Injects a PayBillFragment in two steps. The fields declared on BaseFragment are set through that
 * class's injector, then the fragment's own WebBrowserLauncher.
 */
package au.com.zenroto.android.feature.paybill.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector for 'au.com.zenroto.android.feature.paybill.ui.PayBillFragment'.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayBillFragment__MemberInjector implements MemberInjector<PayBillFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(PayBillFragment target, Scope scope) {
    // The base injector runs first, so inherited fields are set before the subclass field. Both
    // steps use the same scope.
    this.superMemberInjector.inject(target, scope);
    target.webBrowserLauncher = scope.getInstance(WebBrowserLauncher.class);
  }
}
