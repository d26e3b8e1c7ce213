/*
 * Assigns four fields of an AuthSharePreferenceProvider from the given scope: the Application, a
 * local app-config manager and two shared-preference wrappers.
 */
package au.com.zenroto.android.feature.base.sharedprefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthSharePreferenceProvider__MemberInjector implements MemberInjector<AuthSharePreferenceProvider> {
  @Override public void inject(AuthSharePreferenceProvider target, Scope scope) {
    // Looked up under android.app.Application, a different key from the android.content.Context
    // the other factories request, so it goes through its own binding.
    target.context = scope.getInstance(android.app.Application.class);
    target.appconfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager.class);
    // Both wrappers come from root-scoped singleton factories, so this provider holds the same
    // instances as their other users.
    target.cssoSharePreference = scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.CSSOSharePreference.class);
    target.secureSharePreference = scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.SecureSharePreference.class);
  }
}
