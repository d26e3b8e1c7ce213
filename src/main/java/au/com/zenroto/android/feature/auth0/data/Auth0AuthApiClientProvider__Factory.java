/*
 * Creates an Auth0AuthApiClientProvider in two steps: the no-argument constructor, then field
 * injection through Auth0AuthApiClientProvider__MemberInjector. The scope passed in is used
 * unchanged, and every flag method returns false. Toothpick therefore builds a fresh provider on
 * each request and does not cache it in any scope.
 */
package au.com.zenroto.android.feature.auth0.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class Auth0AuthApiClientProvider__Factory implements Factory<au.com.zenroto.android.feature.auth0.data.Auth0AuthApiClientProvider> {
  /**
   * The factory holds a single member injector and shares it across all the instances it creates.
   */
  private MemberInjector<au.com.zenroto.android.feature.auth0.data.Auth0AuthApiClientProvider> memberInjector = new au.com.zenroto.android.feature.auth0.data.Auth0AuthApiClientProvider__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.auth0.data.Auth0AuthApiClientProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.auth0.data.Auth0AuthApiClientProvider auth0AuthApiClientProvider = new au.com.zenroto.android.feature.auth0.data.Auth0AuthApiClientProvider();
    // The provider is returned only after its fields are filled, so callers never see it
    // half-built.
    memberInjector.inject(auth0AuthApiClientProvider, targetScope);
    return auth0AuthApiClientProvider;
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
