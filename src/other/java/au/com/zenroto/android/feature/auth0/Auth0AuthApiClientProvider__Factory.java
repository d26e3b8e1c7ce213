/*
 * Makes Auth0AuthApiClientProvider objects for Toothpick: a new instance from the no-argument
 * constructor, after which Auth0AuthApiClientProvider__MemberInjector sets its auth0Account field.
 * The flags declare no scope, singleton or releasable annotation, so a fresh provider is built per
 * request.
 */
package au.com.zenroto.android.feature.auth0;

public final class Auth0AuthApiClientProvider__Factory implements toothpick.Factory<au.com.zenroto.android.feature.auth0.Auth0AuthApiClientProvider> {
  private toothpick.MemberInjector<au.com.zenroto.android.feature.auth0.Auth0AuthApiClientProvider> memberInjector = new au.com.zenroto.android.feature.auth0.Auth0AuthApiClientProvider__MemberInjector();

  @Override public au.com.zenroto.android.feature.auth0.Auth0AuthApiClientProvider createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.auth0.Auth0AuthApiClientProvider MAuth0AuthApiClientProvider = new au.com.zenroto.android.feature.auth0.Auth0AuthApiClientProvider();
    memberInjector.inject(MAuth0AuthApiClientProvider, targetScope);
    return MAuth0AuthApiClientProvider;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    // Injection uses the caller's scope as given, so the Auth0 binding can come from a child scope
    // that overrides the root one.
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
