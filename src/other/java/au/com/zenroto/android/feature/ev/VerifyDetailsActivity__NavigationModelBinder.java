/*
 * Attaches a navigation model to VerifyDetailsActivity. assign stores a model the caller already
 * has. bind creates a model, fills it from the activity's extras, then passes it to BaseActivity's
 * binder.
 */
package au.com.zenroto.android.feature.ev;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class VerifyDetailsActivity__NavigationModelBinder {

  public static void assign(VerifyDetailsActivity target, VerifyDetailsActivityNavigationModel model) {
    target.verifyDetailsActivityNavigationModel = model;
    BaseActivity__NavigationModelBinder.assign(target, model);
  }

  public static void bind(Dart.Finder finder, VerifyDetailsActivity target) {
    // The chained assignment stores the new model in the field before extras are bound, so the
    // base binder later gets the filled model.
    VerifyDetailsActivityNavigationModel output = target.verifyDetailsActivityNavigationModel = new VerifyDetailsActivityNavigationModel();
    VerifyDetailsActivityNavigationModel__ExtraBinder.bind(finder, output, target);
    BaseActivity__NavigationModelBinder.assign(target, target.verifyDetailsActivityNavigationModel);
  }

}
