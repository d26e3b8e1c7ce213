/*
 * Links MakePaymentActivity to its navigation model. bind builds a new model from the extras the
 * finder reads, and assign uses a given one. Both then pass that model to the base activity's
 * binder, so both levels share one instance.
 */
package au.com.zenroto.android.feature.paybill.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class MakePaymentActivity__NavigationModelBinder {
  public static void assign(MakePaymentActivity target, MakePaymentActivityNavigationModel content) {
    target.navigationModel = content;
    BaseActivity__NavigationModelBinder.assign(target, content);
  }

  public static void bind(Dart.Finder finder, MakePaymentActivity target) {
    MakePaymentActivityNavigationModel navigationModel = target.navigationModel = new MakePaymentActivityNavigationModel();
    MakePaymentActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
    BaseActivity__NavigationModelBinder.assign(target, target.navigationModel);
  }
}
