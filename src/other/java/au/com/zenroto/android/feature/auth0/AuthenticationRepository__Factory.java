/*
 * Builds the root-scoped singleton AuthenticationRepository: createInstance takes the root scope,
 * constructs the repository, then AuthenticationRepository__MemberInjector fills its six
 * dependencies from that scope. Because the singleton lives in the root scope, scopes below the
 * root that ask for it receive the same repository and the same credential store and preferences.
 */
package au.com.zenroto.android.feature.auth0;

public final class AuthenticationRepository__Factory implements toothpick.Factory<au.com.zenroto.android.feature.auth0.AuthenticationRepository> {
  private toothpick.MemberInjector<au.com.zenroto.android.feature.auth0.AuthenticationRepository> memberInjector = new au.com.zenroto.android.feature.auth0.AuthenticationRepository__MemberInjector();

  @Override public au.com.zenroto.android.feature.auth0.AuthenticationRepository createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.auth0.AuthenticationRepository MAuthenticationRepository = new au.com.zenroto.android.feature.auth0.AuthenticationRepository();
    // The fields stay null until this call returns, so the repository's constructor cannot use
    // them.
    memberInjector.inject(MAuthenticationRepository, targetScope);
    return MAuthenticationRepository;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

}
