/*
 * Fills three fields of an Auth0CredentialsManagerProvider from the given scope: the Auth0
 * account, an Android Context and the Auth0 SharedPreferencesStorage. Each is looked up by class
 * alone.
 */
package au.com.zenroto.android.feature.auth0.data;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class Auth0CredentialsManagerProvider__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.auth0.data.Auth0CredentialsManagerProvider> {

  @Override
  public void inject(au.com.zenroto.android.feature.auth0.data.Auth0CredentialsManagerProvider target, Scope scope) {
    target.auth0Account = (com.auth0.android.Auth0) scope.getInstance(com.auth0.android.Auth0.class);
    // The key is Context.class itself, so a binding made only under a subclass key such as
    // Application.class does not satisfy this lookup.
    target.context = (android.content.Context) scope.getInstance(android.content.Context.class);
    target.sharedPreferencesStorage = (com.auth0.android.authentication.storage.SharedPreferencesStorage) scope.getInstance(com.auth0.android.authentication.storage.SharedPreferencesStorage.class);
  }
}
