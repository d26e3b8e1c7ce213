/*
 * Reads a MakePaymentActivityNavigationModel's extras through a Dart finder. It binds the base
 * model's extras first, then reads the optional "url" extra and the required "track" extra from
 * the same source.
 */
package au.com.zenroto.android.feature.billpayment;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class MakePaymentActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, MakePaymentActivityNavigationModel target,
      Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object value = null;
    value = finder.getExtra(source, "url");
    if (value != null) {
      String url = (String) value;
      // binding onto this model always fails with a NullPointerException
      throw null;
    }
    value = finder.getExtra(source, "track");
    // A missing "track" stops binding here with an IllegalStateException that names the key. No
    // Integer cast is attempted in that case.
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'track' for field 'track' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    ((Integer) value).intValue();
    throw null;
  }
}
