/*
 * Injects a PaymentDetailsFragment by running BaseFragment's member injector and then setting the
 * fragment's payBillManager from the same scope.
 */
package au.com.zenroto.android.feature.billpayment;

import au.com.zenroto.android.feature.base.activity.BaseFragment;
import au.com.zenroto.android.feature.base.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.billpayment.service.PayBillManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentDetailsFragment__MemberInjector implements MemberInjector<PaymentDetailsFragment> {
  private MemberInjector<BaseFragment> superMemberInjector =
      new BaseFragment__MemberInjector();

  @Override public void inject(PaymentDetailsFragment target, Scope scope) {
    // The base injection runs first. If it throws, payBillManager stays unset.
    superMemberInjector.inject(target, scope);
    target.payBillManager = scope.getInstance(PayBillManager.class);
  }
}
