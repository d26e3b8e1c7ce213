/*
 * Provides one VerifyMobileManager for the whole root scope, constructed from a PostAPI and an
 * Auth0CredentialStore. It matches the verify-email repository's factory in both dependencies and
 * caching.
 */
package au.com.zenroto.android.feature.solriria.verifymobile;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class VerifyMobileManager__Factory implements Factory<au.com.zenroto.android.feature.solriria.verifymobile.VerifyMobileManager> {

  @Override
  public au.com.zenroto.android.feature.solriria.verifymobile.VerifyMobileManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.net.service.PostAPI postAPI = (au.com.zenroto.android.feature.base.net.service.PostAPI) targetScope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
    au.com.zenroto.android.feature.auth0.Auth0CredentialStore auth0CredentialStore = (au.com.zenroto.android.feature.auth0.Auth0CredentialStore) targetScope.getInstance(au.com.zenroto.android.feature.auth0.Auth0CredentialStore.class);
    return new au.com.zenroto.android.feature.solriria.verifymobile.VerifyMobileManager(postAPI, auth0CredentialStore);
  }

  /**
   * Redirecting to the root scope means the instance outlives any child scope that first asked for
   * it, and both of its dependencies must be bound at the root.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  /**
   * With both flags true, Toothpick stores the first instance and returns it on later requests.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
