/*
 * Injects a NotificationPreferencesActivity in two steps. The base activity injector fills the
 * inherited fields first, then this injector sets webBrowserLauncher from the same scope.
 */
package au.com.zenroto.android.feature.notificationpreference.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class NotificationPreferencesActivity__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivity> {

  private MemberInjector<au.com.zenroto.android.feature.base.ui.activity.BaseActivity> superMemberInjector =
      new au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector();

  @Override
  public void inject(au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivity target, Scope scope) {
    // Calling the superclass injector first puts the base fields in place before the subclass
    // field. Both steps draw on the scope passed in.
    superMemberInjector.inject(target, scope);
    target.webBrowserLauncher = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher.class);
  }

}
