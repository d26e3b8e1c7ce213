package au.com.zenroto.android.feature.accountdetails.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

/**
 * Binds extras from the source into the navigation model.
 */
public class AccountDetailsActivityNavigationModel__ExtraBinder {
  /**
   * This model adds no extras of its own, so binding simply defers to the base model's binder.
   */
  public static void bind(Dart.Finder finder, AccountDetailsActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }
}
