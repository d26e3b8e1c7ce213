/*
 * Supplies Auth0AccountProvider objects to Toothpick by building one with the no-argument
 * constructor and letting Auth0AccountProvider__MemberInjector set its apiPrefs field. Unlike the
 * root-scoped factories beside it, it is neither a singleton nor scoped, so each request yields a
 * new instance.
 */
package au.com.zenroto.android.feature.auth0;

public final class Auth0AccountProvider__Factory implements toothpick.Factory<au.com.zenroto.android.feature.auth0.Auth0AccountProvider> {
  private toothpick.MemberInjector<au.com.zenroto.android.feature.auth0.Auth0AccountProvider> memberInjector = new au.com.zenroto.android.feature.auth0.Auth0AccountProvider__MemberInjector();

  @Override public au.com.zenroto.android.feature.auth0.Auth0AccountProvider createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.auth0.Auth0AccountProvider MAuth0AccountProvider = new au.com.zenroto.android.feature.auth0.Auth0AccountProvider();
    memberInjector.inject(MAuth0AccountProvider, targetScope);
    return MAuth0AccountProvider;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    // The scope is returned unchanged, so ApiPrefs is looked up from whichever scope asked for the
    // provider.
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
