/*
 * Fills the three fields of an already constructed NotificationPreferencesManager by asking the
 * given scope for each dependency type. The factory calls it right after construction and passes
 * the root scope.
 */
package au.com.zenroto.android.feature.notificationpreference.data;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class NotificationPreferencesManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.notificationpreference.data.NotificationPreferencesManager> {

  @Override
  public void inject(au.com.zenroto.android.feature.notificationpreference.data.NotificationPreferencesManager target, Scope scope) {
    // Fields are assigned in order. If a lookup throws, the earlier fields stay set and the later
    // ones keep their prior values.
    target.api = scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
    target.credentialStore = scope.getInstance(au.com.zenroto.android.feature.base.data.APCredentialStore.class);
    target.appConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager.class);
  }

}
