/*
 * Attaches a VerifyDetailsFlowActivityNavigationModel to VerifyDetailsFlowActivity through its
 * verifyDetailsActivityNavigationModel field. assign stores a given model. bind creates one, fills
 * it from the activity's extras, then hands that same model to BaseActivity's binder.
 */
package au.com.zenroto.android.feature.ev;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class VerifyDetailsFlowActivity__NavigationModelBinder {

  public static void assign(VerifyDetailsFlowActivity target, VerifyDetailsFlowActivityNavigationModel model) {
    target.verifyDetailsActivityNavigationModel = model;
    BaseActivity__NavigationModelBinder.assign(target, model);
  }

  public static void bind(Dart.Finder finder, VerifyDetailsFlowActivity target) {
    // The field is set before binding, so the model passed to the base binder afterwards is the
    // one just filled.
    VerifyDetailsFlowActivityNavigationModel output = target.verifyDetailsActivityNavigationModel = new VerifyDetailsFlowActivityNavigationModel();
    VerifyDetailsFlowActivityNavigationModel__ExtraBinder.bind(finder, output, target);
    BaseActivity__NavigationModelBinder.assign(target, target.verifyDetailsActivityNavigationModel);
  }

}
