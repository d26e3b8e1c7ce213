/*
 * Gives an Auth0AuthApiClientProvider its auth0Account field, taken from the
 * com.auth0.android.Auth0 binding of the scope it is handed.
 */
package au.com.zenroto.android.feature.auth0.data;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class Auth0AuthApiClientProvider__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.auth0.data.Auth0AuthApiClientProvider> {

  @Override
  public void inject(au.com.zenroto.android.feature.auth0.data.Auth0AuthApiClientProvider target, Scope scope) {
    target.auth0Account = (com.auth0.android.Auth0) scope.getInstance(com.auth0.android.Auth0.class);
  }
}
