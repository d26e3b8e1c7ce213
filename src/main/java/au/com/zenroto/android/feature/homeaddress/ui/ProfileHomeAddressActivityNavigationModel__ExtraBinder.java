/*
 * Binds navigation-model extras by delegating entirely to the base activity binder, as this model
 * binds nothing further itself.
 */
package au.com.zenroto.android.feature.homeaddress.ui;

import dart.Dart;

public class ProfileHomeAddressActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, ProfileHomeAddressActivityNavigationModel target,
      Object source) {
    au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }
}
