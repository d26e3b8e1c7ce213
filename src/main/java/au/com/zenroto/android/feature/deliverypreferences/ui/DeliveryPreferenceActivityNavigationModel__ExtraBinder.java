/*
 * Binds intent extras into DeliveryPreferenceActivityNavigationModel. It delegates entirely to the
 * base activity binder, so only the inherited extras are read.
 */
package au.com.zenroto.android.feature.deliverypreferences.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class DeliveryPreferenceActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder,
      DeliveryPreferenceActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }
}
