/*
 * Supplies the single VerifyMobileManager. getTargetScope returns the root scope and the scope and
 * singleton flags are true, so one instance is built there and reused. createInstance resolves
 * PostAPI and Auth0CredentialStore from the root scope and passes both to the constructor.
 */
package au.com.zenroto.android.feature.solriria.verifymobile.data;

import au.com.zenroto.android.feature.auth0.data.Auth0CredentialStore;
import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.Factory;
import toothpick.Scope;

public final class VerifyMobileManager__Factory implements Factory<VerifyMobileManager> {
  @Override
  public Scope getTargetScope(Scope scope) {
    // Because creation happens in the root, this singleton cannot see bindings that exist only in
    // a child scope. Both of its dependencies therefore have to be bound at the root or they will
    // not resolve.
    return scope.getRootScope();
  }

  @Override
  public VerifyMobileManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PostAPI postAPI = targetScope.getInstance(PostAPI.class);
    Auth0CredentialStore auth0CredentialStore = targetScope.getInstance(Auth0CredentialStore.class);
    return new VerifyMobileManager(postAPI, auth0CredentialStore);
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
