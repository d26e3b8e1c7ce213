/*
 * Links FindLocationDetailsActivity with its navigation model. bind builds a new model, stores it
 * in navigationModel, loads it from the activity's extras and then hands it to the BaseActivity
 * binder. assign attaches an existing model at both levels without reading any extras.
 */
package au.com.zenroto.android.feature.locations;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

@SuppressWarnings("ALL")
public class FindLocationDetailsActivity__NavigationModelBinder {
  public static void assign(FindLocationDetailsActivity target, FindLocationDetailsActivityNavigationModel navigationModel) {
    target.navigationModel = navigationModel;
    BaseActivity__NavigationModelBinder.assign(target, navigationModel);
  }

  public static void bind(Dart.Finder finder, FindLocationDetailsActivity target) {
    FindLocationDetailsActivityNavigationModel navigationModel = new FindLocationDetailsActivityNavigationModel();
    target.navigationModel = navigationModel;
    FindLocationDetailsActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
    BaseActivity__NavigationModelBinder.assign(target, target.navigationModel);
  }
}
