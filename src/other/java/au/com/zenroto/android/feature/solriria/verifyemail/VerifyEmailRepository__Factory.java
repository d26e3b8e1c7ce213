/*
 * Supplies one VerifyEmailRepository, shared across the root scope and built from a PostAPI and an
 * Auth0CredentialStore.
 */
package au.com.zenroto.android.feature.solriria.verifyemail;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class VerifyEmailRepository__Factory implements Factory<au.com.zenroto.android.feature.solriria.verifyemail.VerifyEmailRepository> {

  @Override
  public au.com.zenroto.android.feature.solriria.verifyemail.VerifyEmailRepository createInstance(Scope scope) {
    // Because getTargetScope moves to the root scope, the PostAPI and credential store must be
    // bound there. Bindings that exist only in a child scope are not visible from the root.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.net.service.PostAPI postAPI = (au.com.zenroto.android.feature.base.net.service.PostAPI) targetScope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
    au.com.zenroto.android.feature.auth0.Auth0CredentialStore auth0CredentialStore = (au.com.zenroto.android.feature.auth0.Auth0CredentialStore) targetScope.getInstance(au.com.zenroto.android.feature.auth0.Auth0CredentialStore.class);
    return new au.com.zenroto.android.feature.solriria.verifyemail.VerifyEmailRepository(postAPI, auth0CredentialStore);
  }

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
   * Returning true for both the singleton and scope flags makes Toothpick keep the first
   * repository in the root scope and return it for later requests.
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
