/*
 * Creates APCredentialStoreProvider singletons for Toothpick. createInstance resolves against the
 * root scope, builds the object with its no-argument constructor and passes it to
 * APCredentialStoreProvider__MemberInjector, which sets its config manager and shared preferences
 * fields. The annotation flags mark it as a scoped singleton that is never released.
 */
package au.com.zenroto.android.feature.auth0;

public final class APCredentialStoreProvider__Factory implements toothpick.Factory<au.com.zenroto.android.feature.auth0.APCredentialStoreProvider> {
  private toothpick.MemberInjector<au.com.zenroto.android.feature.auth0.APCredentialStoreProvider> memberInjector = new au.com.zenroto.android.feature.auth0.APCredentialStoreProvider__MemberInjector();

  @Override public au.com.zenroto.android.feature.auth0.APCredentialStoreProvider createInstance(toothpick.Scope scope) {
    // The root scope is also the scope used for injection, so the fields get application-wide
    // instances even when a child scope asks for the provider.
    toothpick.Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.auth0.APCredentialStoreProvider MAPCredentialStoreProvider = new au.com.zenroto.android.feature.auth0.APCredentialStoreProvider();
    // Injection runs after construction, so the constructor sees appconfigManager and
    // zenroToCredentialStore as null.
    memberInjector.inject(MAPCredentialStoreProvider, targetScope);
    return MAPCredentialStoreProvider;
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
