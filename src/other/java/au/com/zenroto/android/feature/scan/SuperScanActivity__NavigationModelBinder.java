/*
 * Attaches a SuperScanActivityNavigationModel to a SuperScanActivity and passes it on to the base
 * activity binder. bind builds the model from the activity's own extras, while assign takes a
 * model that is given to it.
 */
package au.com.zenroto.android.feature.scan;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class SuperScanActivity__NavigationModelBinder {

  public static void bind(Dart.Finder finder, SuperScanActivity target) {
    // The model is stored on the activity before binding, so if a required extra throws, the
    // activity keeps a partly filled model.
    SuperScanActivityNavigationModel navigationModel = target.navigationModel = new SuperScanActivityNavigationModel();
    SuperScanActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
    BaseActivity__NavigationModelBinder.assign(target, target.navigationModel);
  }

  public static void assign(SuperScanActivity target, SuperScanActivityNavigationModel navigationModel) {
    target.navigationModel = navigationModel;
    BaseActivity__NavigationModelBinder.assign(target, navigationModel);
  }
}
