/*
 * Builds the single Auth0CredentialStore for the whole scope tree from an APSharedPreferences
 * instance. getTargetScope climbs to the root scope, and hasScopeAnnotation and
 * hasSingletonAnnotation both return true, so Toothpick keeps one store there rather than one for
 * each requesting scope.
 */
package au.com.zenroto.android.feature.auth0.data;

import au.com.zenroto.android.feature.base.data.sharedprefs.APSharedPreferences;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class Auth0CredentialStore__Factory implements Factory<au.com.zenroto.android.feature.auth0.data.Auth0CredentialStore> {

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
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
    return true;
  }

  @Override
  public au.com.zenroto.android.feature.auth0.data.Auth0CredentialStore createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup runs against the root scope, so a binding that exists only in a child scope is
    // not seen here.
    APSharedPreferences aPSharedPreferences = (APSharedPreferences) targetScope.getInstance(APSharedPreferences.class);
    return new au.com.zenroto.android.feature.auth0.data.Auth0CredentialStore(aPSharedPreferences);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
