/*
 * Attaches a VerifyDetailsActivityNavigationModel to a VerifyDetailsActivity. assign stores a
 * model the caller already has, while bind builds a new model and fills it from the activity's
 * extras. Both then pass that same model to the base activity's binder, so the subclass field and
 * the base level refer to one object.
 */
package au.com.zenroto.android.feature.ev.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class VerifyDetailsActivity__NavigationModelBinder {
    public static void assign(VerifyDetailsActivity target, VerifyDetailsActivityNavigationModel navigationModel) {
    target.verifyDetailsActivityNavigationModel = navigationModel;
    BaseActivity__NavigationModelBinder.assign(target, navigationModel);
  }

  public static void bind(Dart.Finder finder, VerifyDetailsActivity target) {
    target.verifyDetailsActivityNavigationModel = new VerifyDetailsActivityNavigationModel();
    // The activity itself is the extras source here, so this must run after the activity has its
    // Intent.
    VerifyDetailsActivityNavigationModel__ExtraBinder.bind(finder, target.verifyDetailsActivityNavigationModel, target);
    BaseActivity__NavigationModelBinder.assign(target, target.verifyDetailsActivityNavigationModel);
  }
}
