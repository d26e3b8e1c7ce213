/*
 * Produces Auth0CredentialsManagerProvider objects for Toothpick. Each call constructs a new one
 * and has Auth0CredentialsManagerProvider__MemberInjector fill in its Auth0 authentication client,
 * Android context and shared-preferences storage. The flags report no scope, singleton or
 * releasable annotation, so instances are not cached.
 */
package au.com.zenroto.android.feature.auth0;

public final class Auth0CredentialsManagerProvider__Factory implements toothpick.Factory<au.com.zenroto.android.feature.auth0.Auth0CredentialsManagerProvider> {
  private toothpick.MemberInjector<au.com.zenroto.android.feature.auth0.Auth0CredentialsManagerProvider> memberInjector = new au.com.zenroto.android.feature.auth0.Auth0CredentialsManagerProvider__MemberInjector();

  @Override public au.com.zenroto.android.feature.auth0.Auth0CredentialsManagerProvider createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.auth0.Auth0CredentialsManagerProvider MAuth0CredentialsManagerProvider = new au.com.zenroto.android.feature.auth0.Auth0CredentialsManagerProvider();
    memberInjector.inject(MAuth0CredentialsManagerProvider, targetScope);
    return MAuth0CredentialsManagerProvider;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    // Keeping the requesting scope means the three dependencies resolve from that scope first and
    // fall back to its parent scopes.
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
