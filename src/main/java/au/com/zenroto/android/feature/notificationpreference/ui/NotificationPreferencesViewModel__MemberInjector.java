/*
 * Sets uiContainer, the one field this injector writes on NotificationPreferencesViewModel, by
 * requesting a NotificationPreferenceUiContainer from the scope the factory passes in. It runs no
 * superclass injector step.
 */
package au.com.zenroto.android.feature.notificationpreference.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class NotificationPreferencesViewModel__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesViewModel> {

  @Override
  public void inject(au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesViewModel target, Scope scope) {
    target.uiContainer = scope.getInstance(au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceUiContainer.class);
  }

}
