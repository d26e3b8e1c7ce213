/*
 * Reads intent extras into a DeliveryPreferenceActivityNavigationModel by delegating to the base
 * navigation model's binder; it binds no extras of its own.
 */
package au.com.zenroto.android.feature.deliverypreferences;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class DeliveryPreferenceActivityNavigationModel__ExtraBinder {
  public static void bind(final Dart.Finder finder, final DeliveryPreferenceActivityNavigationModel target, final Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }
}
