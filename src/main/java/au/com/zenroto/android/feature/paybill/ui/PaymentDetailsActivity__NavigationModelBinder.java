/*
 * Fills PaymentDetailsActivity's navigationModel. assign stores a model it is given. bind creates
 * a fresh model, lets the extra binder fill it from the finder's extras, and then passes that same
 * instance to the BaseActivity binder, so both levels share one model.
 */
package au.com.zenroto.android.feature.paybill.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class PaymentDetailsActivity__NavigationModelBinder {
  public static void assign(PaymentDetailsActivity target, PaymentDetailsActivityNavigationModel content) {
    target.navigationModel = content;
    BaseActivity__NavigationModelBinder.assign(target, content);
  }

  public static void bind(Dart.Finder finder, PaymentDetailsActivity target) {
    PaymentDetailsActivityNavigationModel navigationModel = target.navigationModel = new PaymentDetailsActivityNavigationModel();
    PaymentDetailsActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
    BaseActivity__NavigationModelBinder.assign(target, target.navigationModel);
  }
}
