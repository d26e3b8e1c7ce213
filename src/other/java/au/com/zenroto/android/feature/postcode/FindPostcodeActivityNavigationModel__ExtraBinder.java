/*
 * Binds a FindPostcodeActivityNavigationModel from intent extras; it declares none of its own, so
 * only the base binder runs.
 */
package au.com.zenroto.android.feature.postcode;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class FindPostcodeActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, FindPostcodeActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }
}
