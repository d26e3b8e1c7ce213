/*
 * Toothpick factory for AuthErrorHandler. It constructs the handler empty, then hands it to
 * AuthErrorHandler__MemberInjector, which resolves its dependencies from the requesting scope. All
 * annotation flags are false, so no scope binding or singleton reuse is declared.
 */
package au.com.zenroto.android.feature.base.ui.activity.errorhandling;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AuthErrorHandler__Factory implements Factory<AuthErrorHandler> {
  private toothpick.MemberInjector<AuthErrorHandler> memberInjector = new au.com.zenroto.android.feature.base.ui.activity.errorhandling.AuthErrorHandler__MemberInjector();

  @Override public AuthErrorHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthErrorHandler authErrorHandler = new AuthErrorHandler();
    // Injection runs after the constructor, so none of the handler's eight fields can be used
    // during construction.
    memberInjector.inject(authErrorHandler, targetScope);
    return authErrorHandler;
  }

  /**
   * The scope is returned as passed, so each caller's own bindings decide which collaborators the
   * handler receives.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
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

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
