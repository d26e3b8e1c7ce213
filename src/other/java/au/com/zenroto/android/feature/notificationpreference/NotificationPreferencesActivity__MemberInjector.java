/*
 * Injects a NotificationPreferencesActivity. The BaseActivity injector runs first, then a
 * WebBrowserLauncher is resolved by class and stored on the activity.
 */
package au.com.zenroto.android.feature.notificationpreference;

import au.com.zenroto.android.feature.base.activity.BaseActivity;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector for au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesActivity
 */
public final class NotificationPreferencesActivity__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesActivity> {
  /**
   * Covers the fields declared on BaseActivity, so the subclass injector only handles its own
   * field.
   */
  private MemberInjector<BaseActivity> superMemberInjector = new au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector();

  @Override public void inject(au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesActivity target, Scope scope) {
    // Running the base injection first means the inherited fields are set before the launcher is
    // assigned.
    superMemberInjector.inject(target, scope);
    target.webBrowserLauncher = scope.getInstance(au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher.class);
  }
}
