/*
 * Binds no extras of its own; it only delegates to the base navigation model binder, so the
 * inherited fields of FindPostcodeActivityNavigationModel get filled.
 */
package au.com.zenroto.android.feature.postcode.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class FindPostcodeActivityNavigationModel__ExtraBinder {
  public static void bind(final Dart.Finder finder, final FindPostcodeActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }
}
