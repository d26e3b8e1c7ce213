/*
 * Fills four fields of the auth preference provider from the scope in a fixed order.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthSharePreferenceProvider__MemberInjector implements MemberInjector<AuthSharePreferenceProvider> {
  @Override public void inject(AuthSharePreferenceProvider target, Scope scope) {
    // Looks up Application, not Context, so an Application binding must exist in the scope. The
    // two shared preference types are resolved through their own factories.
    target.context = scope.getInstance(android.app.Application.class);
    target.appconfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager.class);
    target.cssoSharePreference = scope.getInstance(au.com.zenroto.android.feature.base.data.sharedprefs.CSSOSharePreference.class);
    target.secureSharePreference = scope.getInstance(au.com.zenroto.android.feature.base.data.sharedprefs.SecureSharePreference.class);
  }
}
