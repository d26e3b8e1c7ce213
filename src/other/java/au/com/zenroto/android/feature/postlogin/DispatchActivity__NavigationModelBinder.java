/*
 * Attaches a DispatchActivityNavigationModel to a DispatchActivity. assign uses a model given by
 * the caller, while bind builds one from the activity's extras. Both then pass the model to the
 * base activity binder.
 */
package au.com.zenroto.android.feature.postlogin;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class DispatchActivity__NavigationModelBinder {
  public static void assign(DispatchActivity instance, DispatchActivityNavigationModel navigationModel) {
    instance.navigationModel = navigationModel;
    BaseActivity__NavigationModelBinder.assign(instance, navigationModel);
  }

  public static void bind(Dart.Finder finder, DispatchActivity instance) {
    instance.navigationModel = new DispatchActivityNavigationModel();
    DispatchActivityNavigationModel__ExtraBinder.bind(finder, instance.navigationModel, instance);
    // Extras are bound before the base binder receives the model.
    BaseActivity__NavigationModelBinder.assign(instance, instance.navigationModel);
  }
}
