/*
 * Fills an InformationActivityNavigationModel from source by delegating to
 * BaseActivityNavigationModel__ExtraBinder, so only the base model's extras are read and none
 * specific to this model.
 */
package au.com.zenroto.android.feature.info.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

/**
 * Binds extras into an InformationActivityNavigationModel.
 */
public class InformationActivityNavigationModel__ExtraBinder {
  public static void bind(final Dart.Finder finder,
      final InformationActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }
}
