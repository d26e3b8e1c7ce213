/*
 * Creates DigitalIdMultiFlowManager objects. createInstance finds the ancestor scope marked with
 * VerifyIdMultiFlowScope.VerifyIdMultiScopeAnnotation, constructs the manager, and injects it from
 * that scope. Its member injector also runs the DigitalIdFlowManager injection chain. The type is
 * flagged as scoped but not singleton.
 */
package au.com.zenroto.android.feature.ev.ui.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DigitalIdMultiFlowManager__Factory implements Factory<DigitalIdMultiFlowManager> {
  private MemberInjector<DigitalIdMultiFlowManager> memberInjector =
      new DigitalIdMultiFlowManager__MemberInjector();

  @Override public DigitalIdMultiFlowManager createInstance(Scope scope) {
    // The target scope is found once and reused for injection, so every field, inherited ones
    // included, resolves from the same annotated scope.
    Scope targetScope = getTargetScope(scope);
    DigitalIdMultiFlowManager digitalIdMultiFlowManager = new DigitalIdMultiFlowManager();
    memberInjector.inject(digitalIdMultiFlowManager, targetScope);
    return digitalIdMultiFlowManager;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(VerifyIdMultiFlowScope.VerifyIdMultiScopeAnnotation.class);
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
