/*
 * Creates DigitalIdFlowManager objects for Toothpick. It uses the no-arg constructor and injects
 * fields from the nearest ancestor scope annotated with VerifyIdFlowScope.VerifyIdScopeAnnotation.
 * The flags mark the type as scoped to that scope rather than singleton.
 */
package au.com.zenroto.android.feature.ev.ui.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DigitalIdFlowManager__Factory implements Factory<DigitalIdFlowManager> {
  private MemberInjector<DigitalIdFlowManager> memberInjector =
      new DigitalIdFlowManager__MemberInjector();

  @Override public DigitalIdFlowManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DigitalIdFlowManager digitalIdFlowManager = new DigitalIdFlowManager();
    memberInjector.inject(digitalIdFlowManager, targetScope);
    return digitalIdFlowManager;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // getParentScope searches upward from the given scope and fails if no scope carries the
    // annotation, so the manager can only be built inside a verify-ID scope tree.
    return scope.getParentScope(VerifyIdFlowScope.VerifyIdScopeAnnotation.class);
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
    return true;
  }
}
