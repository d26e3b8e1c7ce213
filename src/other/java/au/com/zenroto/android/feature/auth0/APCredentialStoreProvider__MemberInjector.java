/*
 * Sets appconfigManager from the scope's ILocalAppConfigManager binding and zenroToCredentialStore
 * from its APSharedPreferences binding. The second field's name differs from its type, so a search
 * for one name will not find the other.
 */
package au.com.zenroto.android.feature.auth0;

public final class APCredentialStoreProvider__MemberInjector implements toothpick.MemberInjector<au.com.zenroto.android.feature.auth0.APCredentialStoreProvider> {
  /**
   * Both lookups use the scope passed in, which the factory always sets to the root scope.
   */
  @Override public void inject(au.com.zenroto.android.feature.auth0.APCredentialStoreProvider target, toothpick.Scope scope) {
    ((au.com.zenroto.android.feature.auth0.APCredentialStoreProvider) target).appconfigManager = (au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager) scope.getInstance(au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager.class);
    ((au.com.zenroto.android.feature.auth0.APCredentialStoreProvider) target).zenroToCredentialStore = (au.com.zenroto.android.feature.base.sharedprefs.APSharedPreferences) scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.APSharedPreferences.class);
  }
}
