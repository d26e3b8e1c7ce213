/*
 * Builds a fresh WelcomeActivityNavigationModel for an activity, fills it from extras found
 * through the Dart finder with the activity as source, then stores it on both the activity and its
 * BaseActivity part.
 */
package au.com.zenroto.android.feature.intro;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class WelcomeActivity__NavigationModelBinder {
  public static void assign(final WelcomeActivity target,
      final WelcomeActivityNavigationModel field) {
    target.navigationModel = field;

    // The same model object is handed to the base binder, so the subclass and base-class fields
    // refer to one instance.
    BaseActivity__NavigationModelBinder.assign(target, field);
  }

  public static void bind(Dart.Finder finder, final WelcomeActivity target) {
    Object source = target;
    final WelcomeActivityNavigationModel field = new WelcomeActivityNavigationModel();
    WelcomeActivityNavigationModel__ExtraBinder.bind(finder, field, source);
    assign(target, field);
  }
}
