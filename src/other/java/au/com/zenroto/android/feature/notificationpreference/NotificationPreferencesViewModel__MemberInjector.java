/*
 * Sets the uiContainer field of a NotificationPreferencesViewModel from a Toothpick scope, after
 * the view model has been constructed.
 */
package au.com.zenroto.android.feature.notificationpreference;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector for au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesViewModel
 */
public final class NotificationPreferencesViewModel__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesViewModel> {
  @Override public void inject(au.com.zenroto.android.feature.notificationpreference.NotificationPreferencesViewModel target, Scope scope) {
    // The container comes from the scope's binding for its class, or otherwise from
    // NotificationPreferenceUiContainer__Factory, which needs the named coroutine scope to be
    // available.
    target.uiContainer = scope.getInstance(au.com.zenroto.android.feature.notificationpreference.NotificationPreferenceUiContainer.class);
  }
}
