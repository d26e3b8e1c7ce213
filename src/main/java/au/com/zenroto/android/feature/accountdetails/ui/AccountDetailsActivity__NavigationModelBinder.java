/*
 * Attaches a navigation model to AccountDetailsActivity, either from a value the caller already
 * has or by building a new one and filling it from the activity's extras. Both paths store the
 * model in the activity's own field, then hand the same object to the base activity's binder. This
 * way the subclass and the base class never hold different models.
 */
package au.com.zenroto.android.feature.accountdetails.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

/**
 * Binds a {@link au.com.zenroto.android.feature.accountdetails.ui.AccountDetailsActivityNavigationModel} to {@link AccountDetailsActivity}
 */
public class AccountDetailsActivity__NavigationModelBinder {
  public static void assign(AccountDetailsActivity target,
      AccountDetailsActivityNavigationModel value) {
    target.accountDetailsActivityNavigationModel = value;
    BaseActivity__NavigationModelBinder.assign(target, value);
  }

  /**
   * Binds all {@link au.com.zenroto.android.feature.accountdetails.ui.AccountDetailsActivityNavigationModel}'s extras from
   * {@link AccountDetailsActivity}.
   */
  public static void bind(Dart.Finder finder, AccountDetailsActivity target) {
    // The new model is stored in the activity before any extra is bound, then filled in place.
    AccountDetailsActivityNavigationModel navigationModel = target.accountDetailsActivityNavigationModel = new AccountDetailsActivityNavigationModel();
    AccountDetailsActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
    BaseActivity__NavigationModelBinder.assign(target, navigationModel);
  }
}
