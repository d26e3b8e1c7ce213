/*
 * Fills an InformationActivityNavigationModel from a source by delegating entirely to the
 * BaseActivityNavigationModel binder. The model therefore receives only the extras its base class
 * binds.
 */
package au.com.zenroto.android.feature.info;

import androidx.annotation.NonNull;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class InformationActivityNavigationModel__ExtraBinder {
  public static void bind(@NonNull Dart.Finder finder,
      @NonNull InformationActivityNavigationModel target, @NonNull Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }
}
