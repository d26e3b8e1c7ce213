/*
 * Binds the base navigation extras, then sets isDeepLink from the is_deep_link_flag extra when
 * that extra is present.
 */
package au.com.zenroto.android.feature.paybill.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class PayBillActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, final PayBillActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    // Dart - Field Injection
    Object deepLinkExtra = finder.getExtra(source, "is_deep_link_flag");
    // When the extra is absent, isDeepLink is left unchanged. A present value is cast to Boolean.
    if (deepLinkExtra != null) {
      target.isDeepLink = (Boolean) deepLinkExtra;
    }
  }
}
