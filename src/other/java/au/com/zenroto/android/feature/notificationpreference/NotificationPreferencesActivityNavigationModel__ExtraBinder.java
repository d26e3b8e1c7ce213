/*
 * Fills a NotificationPreferencesActivityNavigationModel from intent extras by running only the
 * base model's binder, since this model reads no keys of its own.
 */
package au.com.zenroto.android.feature.notificationpreference;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class NotificationPreferencesActivityNavigationModel__ExtraBinder {

  public static void bind(Dart.Finder finder, NotificationPreferencesActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);

  }
}
