/*
 * Builds AuthErrorHandler objects for Toothpick. createInstance calls the no-argument constructor,
 * then passes the object to AuthErrorHandler__MemberInjector, which fills its fields from the
 * scope the request came in on. Every annotation flag is false, so Toothpick keeps no cached copy
 * and each lookup yields a new handler.
 */
package au.com.zenroto.android.feature.base.activity.errorhandling;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AuthErrorHandler__Factory implements Factory<AuthErrorHandler> {

  private MemberInjector<AuthErrorHandler> memberInjector = new AuthErrorHandler__MemberInjector();

  @Override public AuthErrorHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthErrorHandler authErrorHandler =  new AuthErrorHandler();
    // The fields stay unset until this call returns, so nothing may use them before then.
    memberInjector.inject(authErrorHandler, targetScope);
    return authErrorHandler;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
