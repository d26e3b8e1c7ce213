/*
 * Links a NavigationActivity to its navigation model. The model is either supplied by the caller
 * or built from the activity's own intent extras.
 */
package au.com.zenroto.android.feature.base.activity.navigation;

import dart.Dart;

public class NavigationActivity__NavigationModelBinder {

  public static void assign(NavigationActivity target, NavigationActivityNavigationModel navigationModel) {
    target.navigationActivityNavigationModel = navigationModel;
    au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder.assign(target, navigationModel);
  }

  public static void bind(Dart.Finder finder, NavigationActivity target) {
    NavigationActivityNavigationModel targetModel = new NavigationActivityNavigationModel();
    // The model is stored on the activity before extras are bound, then passed to the base binder
    // so the base class holds the same object.
    target.navigationActivityNavigationModel = targetModel;
    NavigationActivityNavigationModel__ExtraBinder.bind(finder, targetModel, target);
    au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder.assign(target, targetModel);
  }
}
