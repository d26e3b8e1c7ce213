/*
 * Copies the scope's com.auth0.android.Auth0 instance into the target's auth0Account field; it
 * sets no other field on the provider.
 */
package au.com.zenroto.android.feature.auth0;

public final class Auth0AuthApiClientProvider__MemberInjector implements toothpick.MemberInjector<au.com.zenroto.android.feature.auth0.Auth0AuthApiClientProvider> {
  @Override public void inject(au.com.zenroto.android.feature.auth0.Auth0AuthApiClientProvider target, toothpick.Scope scope) {
    ((au.com.zenroto.android.feature.auth0.Auth0AuthApiClientProvider) target).auth0Account = (com.auth0.android.Auth0) scope.getInstance(com.auth0.android.Auth0.class);
  }
}
