/*
 * Wires AuthenticationRepository to its collaborators by looking each one up by class in the given
 * scope: API preferences, the Auth0CredentialStore singleton, the Auth0 SecureCredentialsManager
 * and Auth0 account, the cached-response preferences and the network checker.
 */
package au.com.zenroto.android.feature.auth0;

public final class AuthenticationRepository__MemberInjector implements toothpick.MemberInjector<au.com.zenroto.android.feature.auth0.AuthenticationRepository> {
  /**
   * The lookups run in the order written. Resolving auth0CredentialStore may build that store
   * through Auth0CredentialStore__Factory, including its own APSharedPreferences lookup. An
   * exception from any lookup leaves the later fields unset.
   */
  @Override public void inject(au.com.zenroto.android.feature.auth0.AuthenticationRepository target, toothpick.Scope scope) {
    ((au.com.zenroto.android.feature.auth0.AuthenticationRepository) target).apiPrefs = (au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs) scope.getInstance(au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs.class);
    ((au.com.zenroto.android.feature.auth0.AuthenticationRepository) target).auth0CredentialStore = (au.com.zenroto.android.feature.auth0.Auth0CredentialStore) scope.getInstance(au.com.zenroto.android.feature.auth0.Auth0CredentialStore.class);
    ((au.com.zenroto.android.feature.auth0.AuthenticationRepository) target).secureCredentialsManager = (com.auth0.android.authentication.storage.SecureCredentialsManager) scope.getInstance(com.auth0.android.authentication.storage.SecureCredentialsManager.class);
    ((au.com.zenroto.android.feature.auth0.AuthenticationRepository) target).auth0Account = (com.auth0.android.Auth0) scope.getInstance(com.auth0.android.Auth0.class);
    ((au.com.zenroto.android.feature.auth0.AuthenticationRepository) target).cachedResponseSharePreference = (au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference) scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference.class);
    ((au.com.zenroto.android.feature.auth0.AuthenticationRepository) target).networkChecker = (au.com.zenroto.android.feature.base.helper.NetworkChecker) scope.getInstance(au.com.zenroto.android.feature.base.helper.NetworkChecker.class);
  }
}
