/*
 * Sets auth0ApiClient, context and sharedPreferencesStorage on the target from the scope's
 * AuthenticationAPIClient, Context and SharedPreferencesStorage bindings, in that order. Each
 * field stays null until this runs, which the factory does right after the no-argument
 * constructor.
 */
package au.com.zenroto.android.feature.auth0;

public final class Auth0CredentialsManagerProvider__MemberInjector implements toothpick.MemberInjector<au.com.zenroto.android.feature.auth0.Auth0CredentialsManagerProvider> {
  /**
   * All three lookups use the scope handed in, which the factory leaves as the requesting scope.
   */
  @Override public void inject(au.com.zenroto.android.feature.auth0.Auth0CredentialsManagerProvider target, toothpick.Scope scope) {
    ((au.com.zenroto.android.feature.auth0.Auth0CredentialsManagerProvider) target).auth0ApiClient = (com.auth0.android.authentication.AuthenticationAPIClient) scope.getInstance(com.auth0.android.authentication.AuthenticationAPIClient.class);
    ((au.com.zenroto.android.feature.auth0.Auth0CredentialsManagerProvider) target).context = (android.content.Context) scope.getInstance(android.content.Context.class);
    ((au.com.zenroto.android.feature.auth0.Auth0CredentialsManagerProvider) target).sharedPreferencesStorage = (com.auth0.android.authentication.storage.SharedPreferencesStorage) scope.getInstance(com.auth0.android.authentication.storage.SharedPreferencesStorage.class);
  }
}
