/*
 * Toothpick factory that creates an Auth0SessionManager and injects it from the root scope instead
 * of the requesting one. The scope and singleton flags return true, so Toothpick treats the result
 * as a singleton of the root scope.
 */
package au.com.zenroto.android.feature.onereg.authentication.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class Auth0SessionManager__Factory implements Factory<au.com.zenroto.android.feature.onereg.authentication.service.Auth0SessionManager> {
  private MemberInjector<au.com.zenroto.android.feature.onereg.authentication.service.Auth0SessionManager> memberInjector =
      new au.com.zenroto.android.feature.onereg.authentication.service.Auth0SessionManager__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.onereg.authentication.service.Auth0SessionManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.onereg.authentication.service.Auth0SessionManager instance = new au.com.zenroto.android.feature.onereg.authentication.service.Auth0SessionManager();
    // The instance is injected with the root scope, not the caller's scope.
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Even a request from a child scope resolves from the root, so the instance is not tied to a
    // short-lived scope.
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
