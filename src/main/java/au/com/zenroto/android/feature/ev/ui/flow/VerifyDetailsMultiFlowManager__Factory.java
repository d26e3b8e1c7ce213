/*
 * Creates VerifyDetailsMultiFlowManager objects. createInstance locates the ancestor scope
 * annotated with VerifyDetailsFlowScope.VerifyDetailsScopeAnnotation and constructs the manager
 * with its no-arg constructor. The member injector then fills its fields from that scope. The type
 * is marked scoped but not singleton or releasable.
 */
package au.com.zenroto.android.feature.ev.ui.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDetailsMultiFlowManager__Factory implements Factory<VerifyDetailsMultiFlowManager> {
  private MemberInjector<VerifyDetailsMultiFlowManager> memberInjector =
      new VerifyDetailsMultiFlowManager__MemberInjector();

  @Override public VerifyDetailsMultiFlowManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VerifyDetailsMultiFlowManager verifyDetailsMultiFlowManager = new VerifyDetailsMultiFlowManager();
    memberInjector.inject(verifyDetailsMultiFlowManager, targetScope);
    return verifyDetailsMultiFlowManager;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Injection resolves from this annotated ancestor, not the requesting child. The
    // AddCollectionPointAPIFlow it receives is still the root-scoped instance, because that type's
    // own factory targets the root.
    return scope.getParentScope(VerifyDetailsFlowScope.VerifyDetailsScopeAnnotation.class);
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
