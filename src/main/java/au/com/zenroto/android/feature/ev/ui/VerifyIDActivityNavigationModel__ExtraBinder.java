package au.com.zenroto.android.feature.ev.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class VerifyIDActivityNavigationModel__ExtraBinder {
  /** Bind the extras to field in the navigationModel and synchronise modifications on them */
  public static void bind(Dart.Finder finder, VerifyIDActivityNavigationModel target, Object source) {
    // This model adds no extras of its own; only the base model's extras are bound.
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }
}
