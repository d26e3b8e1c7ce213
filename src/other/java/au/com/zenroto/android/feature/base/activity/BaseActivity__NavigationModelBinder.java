/*
 * Attaches a BaseActivityNavigationModel to a BaseActivity. assign stores a model the caller
 * built, while bind creates an empty model, stores it, and then fills it from the activity's
 * extras.
 */
package au.com.zenroto.android.feature.base.activity;

import dart.Dart;

public class BaseActivity__NavigationModelBinder {

  public static void assign(BaseActivity target, BaseActivityNavigationModel model) {
    target.zenrotoActivityNavigationModel = model;
  }

  public static void bind(Dart.Finder finder, BaseActivity target) {
    BaseActivityNavigationModel model = new BaseActivityNavigationModel();
    target.zenrotoActivityNavigationModel = model;
    BaseActivityNavigationModel__ExtraBinder.bind(finder, model, target);
  }

}
