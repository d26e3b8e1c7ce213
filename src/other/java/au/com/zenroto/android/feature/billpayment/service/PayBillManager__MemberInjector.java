/*
 * Fills PayBillManager's dependency fields by looking each type up in the given scope. It runs
 * after construction and before the manager is handed out.
 */
package au.com.zenroto.android.feature.billpayment.service;

import android.app.Application;

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PayBillManager__MemberInjector implements MemberInjector<PayBillManager> {
  @Override
  public void inject(PayBillManager target, Scope scope) {
    target.context = scope.getInstance(Application.class);
    // payBillAPI is taken from the PostAPI binding, so the manager calls whatever the scope binds
    // to PostAPI.
    target.payBillAPI = scope.getInstance(PostAPI.class);
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
    target.uniqueIdHelper = scope.getInstance(UniqueIdHelper.class);
    target.db = scope.getInstance(IPaybillDataProvider.class);
  }
}
