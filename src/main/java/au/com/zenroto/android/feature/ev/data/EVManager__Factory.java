/*
 * Creates the EVManager for Toothpick and builds it in the root scope rather than the caller's
 * scope, so its injected dependencies are resolved from the root scope.
 */
package au.com.zenroto.android.feature.ev.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EVManager__Factory implements Factory<EVManager> {

  private MemberInjector<EVManager> memberInjector = new EVManager__MemberInjector();

  @Override
  public EVManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EVManager eVManager = new EVManager();
    memberInjector.inject(eVManager, targetScope);
    return eVManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Because the singleton and scope flags are true, the instance made here is kept in the root
    // scope and shared by every child scope.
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

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
