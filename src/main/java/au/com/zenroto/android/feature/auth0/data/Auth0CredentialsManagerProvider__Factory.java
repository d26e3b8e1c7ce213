/*
 * Creates an Auth0CredentialsManagerProvider with its empty constructor and then lets
 * Auth0CredentialsManagerProvider__MemberInjector set its Auth0 account, Context and
 * SharedPreferencesStorage fields. Every flag method returns false and the target scope is the
 * caller's own scope. As a result, each request yields a new provider whose fields come from the
 * scope that asked.
 */
package au.com.zenroto.android.feature.auth0.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class Auth0CredentialsManagerProvider__Factory implements Factory<au.com.zenroto.android.feature.auth0.data.Auth0CredentialsManagerProvider> {
  /**
   * A single injector is made together with the factory and is reused for each provider it builds.
   */
  private MemberInjector<au.com.zenroto.android.feature.auth0.data.Auth0CredentialsManagerProvider> memberInjector = new au.com.zenroto.android.feature.auth0.data.Auth0CredentialsManagerProvider__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.auth0.data.Auth0CredentialsManagerProvider createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.auth0.data.Auth0CredentialsManagerProvider auth0CredentialsManagerProvider = new au.com.zenroto.android.feature.auth0.data.Auth0CredentialsManagerProvider();
    // Injection happens in the requesting scope, so the three fields reflect that scope's
    // bindings, including any child-scope overrides.
    memberInjector.inject(auth0CredentialsManagerProvider, targetScope);
    return auth0CredentialsManagerProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
