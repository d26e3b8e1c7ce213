/*
 * Copies intent extras from source into a VerifyDetailsFlowActivityNavigationModel, leaving all of
 * the work to the base navigation model's binder.
 */
package au.com.zenroto.android.feature.ev.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class VerifyDetailsFlowActivityNavigationModel__ExtraBinder {
  public static void bind(final Dart.Finder finder,
      final VerifyDetailsFlowActivityNavigationModel target, final Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }
}
