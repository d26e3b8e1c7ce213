/*
 * Binds intent extras into a VerifyDetailsActivityNavigationModel by passing the finder, model and
 * source straight to the base navigation model's extra binder.
 */
package au.com.zenroto.android.feature.ev;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class VerifyDetailsActivityNavigationModel__ExtraBinder {

  public static void bind(Dart.Finder finder, final VerifyDetailsActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }

}
