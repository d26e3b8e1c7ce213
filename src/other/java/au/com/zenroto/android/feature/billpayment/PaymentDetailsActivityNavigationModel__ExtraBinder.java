/*
 * Binds a PaymentDetailsActivityNavigationModel from extras. It runs the base model's binder
 * first, then reads the optional "bill" extra.
 */
package au.com.zenroto.android.feature.billpayment;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;
import au.com.zenroto.android.feature.billpayment.model.Bill;

import dart.Dart;

public class PaymentDetailsActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, PaymentDetailsActivityNavigationModel target,
      Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object value = null;
    value = finder.getExtra(source, "bill");
    // An absent "bill" leaves target.bill unchanged. A value that is not a Bill fails the cast
    // with a ClassCastException before anything is assigned.
    if (value != null) {
      Bill bill = (Bill) value;
      // bind the extra onto the model
      target.bill = bill;
    }
  }
}
