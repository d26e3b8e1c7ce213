/*
 * Fills the three dependency fields of a NotificationPreferencesManager from a Toothpick scope;
 * the factory calls inject right after construction, so these fields are still unset while the
 * constructor runs.
 */
package au.com.zenroto.android.feature.notificationpreference.service;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NotificationPreferencesManager__MemberInjector implements MemberInjector<NotificationPreferencesManager> {
  @Override
  public void inject(NotificationPreferencesManager target, Scope scope) {
    target.api = scope.getInstance(PostAPI.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
  }
}
