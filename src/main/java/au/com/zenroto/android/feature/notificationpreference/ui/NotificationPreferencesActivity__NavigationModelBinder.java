/*
 * Attaches a navigation model to NotificationPreferencesActivity in two ways. assign stores a
 * model that already exists. bind creates a fresh model, fills it from the activity's extras and
 * stores it. Both end by handing the model to the base activity binder, so the base class holds
 * the same object.
 */
package au.com.zenroto.android.feature.notificationpreference.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class NotificationPreferencesActivity__NavigationModelBinder {

  public static void assign(au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivity target, au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivityNavigationModel value) {
    target.navigationModel = value;
    BaseActivity__NavigationModelBinder.assign(target, value);
  }

  public static void bind(Dart.Finder finder, au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivity target) {
    NotificationPreferencesActivityNavigationModel value;
    value = new au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivityNavigationModel();
    // The model is stored on the activity before its extras are bound. The extra binder then reads
    // from the activity itself as its source.
    target.navigationModel = value;
    NotificationPreferencesActivityNavigationModel__ExtraBinder.bind(finder, value, target);
    BaseActivity__NavigationModelBinder.assign(target, target.navigationModel);
  }

}
