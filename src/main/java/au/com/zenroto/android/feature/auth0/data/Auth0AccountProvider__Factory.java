/*
 * Creates an Auth0AccountProvider with its no-argument constructor and then fills its fields
 * through Auth0AccountProvider__MemberInjector. The object is complete only after that second
 * step. getTargetScope returns the caller's scope and no flag method returns true, so each request
 * yields a new provider.
 */
package au.com.zenroto.android.feature.auth0.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class Auth0AccountProvider__Factory implements Factory<au.com.zenroto.android.feature.auth0.data.Auth0AccountProvider> {
  /**
   * One injector is created with the factory and reused for every provider it builds.
   */
  private MemberInjector<au.com.zenroto.android.feature.auth0.data.Auth0AccountProvider> memberInjector = new au.com.zenroto.android.feature.auth0.data.Auth0AccountProvider__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.auth0.data.Auth0AccountProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.auth0.data.Auth0AccountProvider auth0AccountProvider = new au.com.zenroto.android.feature.auth0.data.Auth0AccountProvider();
    // Injected fields are still unset until this call returns, so the provider's constructor
    // cannot use them.
    memberInjector.inject(auth0AccountProvider, targetScope);
    return auth0AccountProvider;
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
