/*
 * Injects a PaymentDetailsFragment in two steps. The inherited BaseFragment fields are set through
 * BaseFragment's injector, then the fragment's own PayBillManager.
 */
package au.com.zenroto.android.feature.paybill.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseFragment;
import au.com.zenroto.android.feature.base.ui.activity.BaseFragment__MemberInjector;
import au.com.zenroto.android.feature.paybill.data.PayBillManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector for 'au.com.zenroto.android.feature.paybill.ui.PaymentDetailsFragment'.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentDetailsFragment__MemberInjector implements MemberInjector<PaymentDetailsFragment> {
  private MemberInjector<BaseFragment> superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(PaymentDetailsFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // PayBillManager's factory resolves it in the root scope as a singleton, so this fragment gets
    // the same instance that other injected classes receive.
    target.payBillManager = scope.getInstance(PayBillManager.class);
  }
}
