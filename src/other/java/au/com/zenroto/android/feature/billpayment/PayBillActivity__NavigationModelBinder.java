/*
 * Attaches a PayBillActivityNavigationModel to a PayBillActivity. assign takes a ready model. bind
 * builds a fresh model, fills it from the activity's own extras, and then hands it to the base
 * activity's binder.
 */
package au.com.zenroto.android.feature.billpayment;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class PayBillActivity__NavigationModelBinder {
  public static void assign(PayBillActivity target, PayBillActivityNavigationModel navigationModel) {
    target.navigationModel = navigationModel;
    BaseActivity__NavigationModelBinder.assign(target, navigationModel);
  }

  public static void bind(Dart.Finder finder, PayBillActivity target) {
    // Replaces any existing model. The activity itself is the extras source, so the base binder
    // receives the model already populated.
    target.navigationModel = new PayBillActivityNavigationModel();
    PayBillActivityNavigationModel__ExtraBinder.bind(finder, target.navigationModel, target);
    BaseActivity__NavigationModelBinder.assign(target, target.navigationModel);
  }
}
