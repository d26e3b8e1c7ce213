/*
 * Attaches a NavigationActivityNavigationModel to a NavigationActivity, either as given (assign)
 * or newly built from extras read by the Dart finder (bind). In both cases the model is passed on
 * to BaseActivity's binder, so the base class sees the same model object.
 */
package au.com.zenroto.android.feature.base.ui.activity.navigation;

import dart.Dart;

public class NavigationActivity__NavigationModelBinder {
    public static void assign(NavigationActivity target, NavigationActivityNavigationModel navigationActivityNavigationModel) {
    target.navigationActivityNavigationModel = navigationActivityNavigationModel;
	au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder.assign(target, navigationActivityNavigationModel);
  }

  public static void bind(Dart.Finder finder, NavigationActivity target) {
	// Creates the model, stores it on the activity and binds extras in one call, using the
	// activity itself as the source the finder reads from.
	NavigationActivityNavigationModel__ExtraBinder.bind(finder, target.navigationActivityNavigationModel = new NavigationActivityNavigationModel(), target);
    au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder.assign(target, target.navigationActivityNavigationModel);
  }
}
