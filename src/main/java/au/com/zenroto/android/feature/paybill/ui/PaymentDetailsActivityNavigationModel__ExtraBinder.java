/*
 * Binds the base navigation extras onto a PaymentDetailsActivityNavigationModel, then copies the
 * optional bill extra, cast to Bill.
 */
package au.com.zenroto.android.feature.paybill.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;
import au.com.zenroto.android.feature.paybill.model.Bill;

import dart.Dart;

public class PaymentDetailsActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, final PaymentDetailsActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object billExtra = finder.getExtra(source, "bill");
    // With no bill extra, target.bill is left unchanged and nothing is thrown.
    if (billExtra != null) {
      Bill bill = (Bill) billExtra;
      target.bill = bill;
    }
  }
}
