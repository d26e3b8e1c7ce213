/*
 * Binds a PayBillActivityNavigationModel from extras, running the base model's binder first and
 * then reading the optional "is_deep_link_flag" extra.
 */
package au.com.zenroto.android.feature.billpayment;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class PayBillActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, PayBillActivityNavigationModel target,
      Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object value = null;
    value = finder.getExtra(source, "is_deep_link_flag");
    // An absent extra leaves isDeepLink at whatever value it had. A non-Boolean value fails the
    // cast with a ClassCastException.
    if (value != null) {
      target.isDeepLink = (Boolean) value;
    }
  }
}
