/*
 * Binds intent extras into a VerifyDetailsFlowActivityNavigationModel by handing the finder, model
 * and source straight to the base navigation model's extra binder.
 */
package au.com.zenroto.android.feature.ev;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class VerifyDetailsFlowActivityNavigationModel__ExtraBinder {

  public static void bind(Dart.Finder finder, final VerifyDetailsFlowActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }

}
