/*
 * Attaches a PoBoxDetailActivityNavigationModel to a PoBoxDetailActivity and then passes it to
 * BaseActivity's binder. assign uses a model the caller already has; bind makes a new model and
 * fills it from the activity's extras.
 */
package au.com.zenroto.android.feature.pobox;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class PoBoxDetailActivity__NavigationModelBinder {
  public static void assign(PoBoxDetailActivity activity, PoBoxDetailActivityNavigationModel navigationModel) {
    activity.navigationModel = navigationModel;
    BaseActivity__NavigationModelBinder.assign(activity, navigationModel);
  }

  public static void bind(Dart.Finder finder, PoBoxDetailActivity activity) {
    PoBoxDetailActivityNavigationModel navigationModel = new PoBoxDetailActivityNavigationModel();
    // The model is set on the activity before extras are read, so the field is already set even if
    // reading extras throws.
    activity.navigationModel = navigationModel;
    PoBoxDetailActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, activity);
    BaseActivity__NavigationModelBinder.assign(activity, navigationModel);
  }
}
