/*
 * Builds the verify-email repository for Toothpick in the root scope from an API service and a
 * credential store. It is flagged as a singleton, so one instance is shared with every scope below
 * the root.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.data;

import au.com.zenroto.android.feature.auth0.data.Auth0CredentialStore;
import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.Factory;
import toothpick.Scope;

public final class VerifyEmailRepository__Factory implements Factory<VerifyEmailRepository> {

  @Override
  public Scope getTargetScope(Scope scope) {
    // Because the target is the root scope, both dependencies must be bound there; a binding
    // present only in a child scope would not be found.
    return scope.getRootScope();
  }

  @Override
  public VerifyEmailRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PostAPI postAPI = targetScope.getInstance(PostAPI.class);
    Auth0CredentialStore auth0CredentialStore = targetScope.getInstance(Auth0CredentialStore.class);
    return new VerifyEmailRepository(postAPI, auth0CredentialStore);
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
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
