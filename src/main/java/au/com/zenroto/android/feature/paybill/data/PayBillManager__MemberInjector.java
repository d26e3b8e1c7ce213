/*
 * Field injector for PayBillManager. inject assigns the five dependencies directly, with one
 * getInstance lookup on the given scope for each field. Each of those types must be resolvable in
 * that scope when the factory calls inject.
 */
package au.com.zenroto.android.feature.paybill.data;

import android.app.Application;

import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.net.service.PostAPI;
import au.com.zenroto.android.feature.paybill.data.database.IPaybillDataProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Members injector for 'au.com.zenroto.android.feature.paybill.data.PayBillManager'.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayBillManager__MemberInjector implements MemberInjector<PayBillManager> {
  @Override
  public void inject(PayBillManager target, Scope scope) {
    // The context field receives the Application instance, not an activity context.
    target.context = scope.getInstance(Application.class);
    target.payBillAPI = scope.getInstance(PostAPI.class);
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
    target.uniqueIdHelper = scope.getInstance(UniqueIdHelper.class);
    target.db = scope.getInstance(IPaybillDataProvider.class);
  }
}
