/*
 * Binds a NotificationPreferencesActivity's navigation model. bind creates a new model, fills it
 * from the activity's extras through the extra binder, then hands the same object to
 * BaseActivity's binder. assign stores a given model at both levels.
 */
package au.com.zenroto.android.feature.notificationpreference;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class NotificationPreferencesActivity__NavigationModelBinder {
  public static void bind(Dart.Finder finder, au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesActivity target) {
    // Each bind call replaces any model that was set before.
    target.navigationModel = new NotificationPreferencesActivityNavigationModel();
    NotificationPreferencesActivityNavigationModel__ExtraBinder.bind(finder, target.navigationModel, target);
    // BaseActivity receives the same instance, so both levels see one shared model.
    BaseActivity__NavigationModelBinder.assign(target, target.navigationModel);
  }

  public static void assign(au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesActivity target, NotificationPreferencesActivityNavigationModel value) {
    target.navigationModel = value;
    // The same subclass-then-base order as bind keeps the two fields pointing at one object.
    BaseActivity__NavigationModelBinder.assign(target, value);
  }
}
