/*
 * Sets six fields of an AuthenticationRepository from the given scope, which the factory always
 * passes as the root. The fields are ApiPrefs, the Auth0CredentialStore, the Auth0
 * SecureCredentialsManager, the Auth0 account, the cached-response preferences and a
 * NetworkChecker. Auth0CredentialStore is itself a root singleton, so the repository uses the same
 * store that any other root consumer sees.
 */
package au.com.zenroto.android.feature.auth0.data;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AuthenticationRepository__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.auth0.data.AuthenticationRepository> {

  @Override
  public void inject(au.com.zenroto.android.feature.auth0.data.AuthenticationRepository target,
      Scope scope) {
    target.apiPrefs = (au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs) scope.getInstance(au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs.class);
    target.auth0CredentialStore = (au.com.zenroto.android.feature.auth0.data.Auth0CredentialStore) scope.getInstance(au.com.zenroto.android.feature.auth0.data.Auth0CredentialStore.class);
    // SecureCredentialsManager is resolved by its library class alone, so the root must carry a
    // binding for it.
    target.secureCredentialsManager = (com.auth0.android.authentication.storage.SecureCredentialsManager) scope.getInstance(com.auth0.android.authentication.storage.SecureCredentialsManager.class);
    // This Auth0 account lookup uses the same key as the providers' auth0Account fields, so all of
    // them receive one shared binding.
    target.auth0Account = (com.auth0.android.Auth0) scope.getInstance(com.auth0.android.Auth0.class);
    target.cachedResponseSharePreference = (au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference) scope.getInstance(au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference.class);
    target.networkChecker = (au.com.zenroto.android.feature.base.helper.NetworkChecker) scope.getInstance(au.com.zenroto.android.feature.base.helper.NetworkChecker.class);
  }
}
