/*
 * Connects an OnboardingActivity to its DispatchActivityNavigationModel with Dart. bind creates a
 * new model, passes it with the finder to DispatchActivityNavigationModel__ExtraBinder, and only
 * then hands it to BaseActivity's binder. assign instead stores a model built elsewhere on both
 * the subclass and the base class.
 */
package au.com.zenroto.android.feature.postlogin;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class OnboardingActivity__NavigationModelBinder {

  public static void assign(OnboardingActivity target, DispatchActivityNavigationModel navigationModel) {
    target.navigationModel = navigationModel;
    BaseActivity__NavigationModelBinder.assign(target, navigationModel);
  }

  public static void bind(Dart.Finder finder, OnboardingActivity target) {
    DispatchActivityNavigationModel navigationModel = target.navigationModel = new DispatchActivityNavigationModel();
    DispatchActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
    BaseActivity__NavigationModelBinder.assign(target, navigationModel);
  }
}
