/*
 * Attaches a PayBillActivityNavigationModel to a PayBillActivity. assign takes a model from the
 * caller, while bind builds one from the activity's extras. Both then hand the model on to the
 * base activity binder.
 */
package au.com.zenroto.android.feature.paybill.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class PayBillActivity__NavigationModelBinder {
  public static void assign(PayBillActivity target, PayBillActivityNavigationModel content) {
    target.navigationModel = content;
    BaseActivity__NavigationModelBinder.assign(target, content);
  }

  public static void bind(Dart.Finder finder, PayBillActivity target) {
    // The new model is stored on the activity before its extras are bound, and the base binder
    // then receives that same object.
    PayBillActivityNavigationModel navigationModel = target.navigationModel = new PayBillActivityNavigationModel();
    PayBillActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
    BaseActivity__NavigationModelBinder.assign(target, target.navigationModel);
  }
}
