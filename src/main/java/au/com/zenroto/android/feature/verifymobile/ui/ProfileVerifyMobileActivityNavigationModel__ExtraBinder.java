/*
 * Binds Intent extras into a ProfileVerifyMobileActivityNavigationModel by passing all work to the
 * BaseActivityNavigationModel binder, and adds no binding of its own.
 */
package au.com.zenroto.android.feature.verifymobile.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

@SuppressWarnings("ALL")
public class ProfileVerifyMobileActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, ProfileVerifyMobileActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }
}
