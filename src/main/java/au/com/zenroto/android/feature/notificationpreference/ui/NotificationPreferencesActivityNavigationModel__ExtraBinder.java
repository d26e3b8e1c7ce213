/*
 * Binds intent extras into a NotificationPreferencesActivityNavigationModel. It reads no extras
 * itself and passes the same finder, target and source to the base activity navigation model's
 * binder.
 */
package au.com.zenroto.android.feature.notificationpreference.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class NotificationPreferencesActivityNavigationModel__ExtraBinder {

  public static void bind(Dart.Finder finder, au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }
}
