/*
 * Binds intent extras into a VerifyIDActivityNavigationModel by delegating the finder, model and
 * source to the base navigation model's extra binder.
 */
package au.com.zenroto.android.feature.ev;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class VerifyIDActivityNavigationModel__ExtraBinder {

  public static void bind(Dart.Finder finder, final VerifyIDActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }

}
