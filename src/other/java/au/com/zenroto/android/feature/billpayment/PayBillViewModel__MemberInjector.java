/*
 * Fills a PayBillViewModel from a Toothpick scope, setting the PayBillManager and then six
 * StateLiveData fields in turn. Each field gets its own getInstance call. Whether the six fields
 * share one object depends on how the scope binds StateLiveData.
 */
package au.com.zenroto.android.feature.billpayment;

import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData;
import au.com.zenroto.android.feature.billpayment.service.PayBillManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PayBillViewModel__MemberInjector implements MemberInjector<PayBillViewModel> {
  @Override public void inject(PayBillViewModel target, Scope scope) {
    target.payBillManager = scope.getInstance(PayBillManager.class);
    // These lookups run in order. A failure at any one leaves that field and the ones after it
    // unset.
    target.save = scope.getInstance(StateLiveData.class);
    target.delete = scope.getInstance(StateLiveData.class);
    target.update = scope.getInstance(StateLiveData.class);
    target.bills = scope.getInstance(StateLiveData.class);
    target.bill = scope.getInstance(StateLiveData.class);
    target.billerDetails = scope.getInstance(StateLiveData.class);
  }
}
