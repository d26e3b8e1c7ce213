/*
 * Builds the single root-scoped Auth0CredentialStore by looking up APSharedPreferences in the root
 * scope and passing it to the constructor. Unlike the field-injected factories, the dependency is
 * already available inside the constructor, and no member injector is involved.
 */
package au.com.zenroto.android.feature.auth0;

public final class Auth0CredentialStore__Factory implements toothpick.Factory<au.com.zenroto.android.feature.auth0.Auth0CredentialStore> {
  @Override public au.com.zenroto.android.feature.auth0.Auth0CredentialStore createInstance(toothpick.Scope scope) {
    toothpick.Scope targetScope = getTargetScope(scope);
    // The lookup runs on targetScope, which is the root, so the store shares the application-wide
    // preferences instance.
    au.com.zenroto.android.feature.base.sharedprefs.APSharedPreferences APSharedPreferences = (au.com.zenroto.android.feature.base.sharedprefs.APSharedPreferences) targetScope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.APSharedPreferences.class);
    return new au.com.zenroto.android.feature.auth0.Auth0CredentialStore(APSharedPreferences);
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
