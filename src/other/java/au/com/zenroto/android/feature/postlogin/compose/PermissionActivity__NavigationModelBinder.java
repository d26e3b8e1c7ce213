/*
 * Sets the navigationModel of a PermissionActivity, either to a supplied model or to a new one
 * filled from the activity's extras. Unlike the DispatchActivity binder, it calls no base binder
 * afterwards.
 */
package au.com.zenroto.android.feature.postlogin.compose;

import dart.Dart;

public class PermissionActivity__NavigationModelBinder {
  public static void assign(PermissionActivity instance, PermissionActivityNavigationModel navigationModel) {
    instance.navigationModel = navigationModel;
  }

  public static void bind(Dart.Finder finder, PermissionActivity instance) {
    instance.navigationModel = new PermissionActivityNavigationModel();
    PermissionActivityNavigationModel__ExtraBinder.bind(finder, instance.navigationModel, instance);
  }
}
