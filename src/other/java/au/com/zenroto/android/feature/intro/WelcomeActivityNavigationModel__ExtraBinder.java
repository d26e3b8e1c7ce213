/*
 * Fills a WelcomeActivityNavigationModel from extras by delegating wholly to the base model's
 * binder, since this model reads no extras of its own.
 */
package au.com.zenroto.android.feature.intro;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class WelcomeActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, final WelcomeActivityNavigationModel target,
      Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }
}
