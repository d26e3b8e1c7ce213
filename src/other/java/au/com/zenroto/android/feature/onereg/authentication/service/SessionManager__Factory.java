/*
 * Creates SessionManager for Toothpick with its no-argument constructor and then injects its
 * fields through SessionManager__MemberInjector. The scope and singleton flags are true and
 * getTargetScope moves to the root scope, so one instance is kept there and shared with every
 * child scope.
 */
package au.com.zenroto.android.feature.onereg.authentication.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SessionManager__Factory implements Factory<SessionManager> {
  private MemberInjector<SessionManager> memberInjector = new SessionManager__MemberInjector();

  @Override
  public SessionManager createInstance(Scope scope) {
    // From here on, all lookups run in the root scope, so bindings that exist only in a child
    // scope cannot reach SessionManager.
    scope = getTargetScope(scope);
    SessionManager sessionManager = new SessionManager();
    memberInjector.inject(sessionManager, scope);
    return sessionManager;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
