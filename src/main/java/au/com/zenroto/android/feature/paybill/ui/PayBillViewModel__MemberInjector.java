/*
 * Injects a PayBillViewModel's PayBillManager and its six StateLiveData fields from the given
 * scope.
 */
package au.com.zenroto.android.feature.paybill.ui;

import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData;
import au.com.zenroto.android.feature.paybill.data.PayBillManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector for 'au.com.zenroto.android.feature.paybill.ui.PayBillViewModel'.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayBillViewModel__MemberInjector implements MemberInjector<PayBillViewModel> {
  @Override
  public void inject(PayBillViewModel target, Scope scope) {
    target.payBillManager = scope.getInstance(PayBillManager.class);
    // All six StateLiveData lookups use the same unnamed StateLiveData key. Whether the six fields
    // get separate objects depends on how that binding is scoped.
    target.save = scope.getInstance(StateLiveData.class);
    target.delete = scope.getInstance(StateLiveData.class);
    target.update = scope.getInstance(StateLiveData.class);
    target.bills = scope.getInstance(StateLiveData.class);
    target.bill = scope.getInstance(StateLiveData.class);
    target.billerDetails = scope.getInstance(StateLiveData.class);
  }
}
