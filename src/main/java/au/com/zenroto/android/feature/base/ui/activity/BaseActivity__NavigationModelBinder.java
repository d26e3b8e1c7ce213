/*
 * Attaches a BaseActivityNavigationModel to a BaseActivity, either newly created and filled from
 * the activity's own extras, or supplied ready-made through assign.
 */
package au.com.zenroto.android.feature.base.ui.activity;

import dart.Dart;

public class BaseActivity__NavigationModelBinder {
  public static void bind(Dart.Finder finder, BaseActivity target) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target.zenrotoActivityNavigationModel = new BaseActivityNavigationModel(), target);  }

  public static void assign(BaseActivity target, BaseActivityNavigationModel value) {
    target.zenrotoActivityNavigationModel = value;
  }
}
