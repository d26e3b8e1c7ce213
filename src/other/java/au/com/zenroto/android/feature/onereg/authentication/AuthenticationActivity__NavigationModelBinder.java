/*
 * Attaches an AuthenticationActivityNavigationModel to an AuthenticationActivity. assign takes a
 * given model, while bind builds a new one from the activity's extras, and both then pass the
 * model to the BaseActivity binder.
 */
package au.com.zenroto.android.feature.onereg.authentication;

import dart.Dart;

public class AuthenticationActivity__NavigationModelBinder {
  public static void assign(au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity target, au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivityNavigationModel navigationModel) {
    // Sets this class's field before the base binder assigns the model to the inherited fields.
    target.navigationModel = navigationModel;
    au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder.assign(target, navigationModel);
  }

  public static void bind(Dart.Finder finder, au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivity target) {
    // A fresh model replaces any earlier one, and the activity itself is the source the finder
    // reads extras from.
    au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivityNavigationModel navigationModel = target.navigationModel = new au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivityNavigationModel();
    au.com.zenroto.android.feature.onereg.authentication.AuthenticationActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
    au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder.assign(target, navigationModel);
  }
}
