/*
 * Builds VerifyMobileFlowManager objects for Toothpick. It creates the manager with its no-arg
 * constructor, then hands it to VerifyMobileFlowManager__MemberInjector. Injection runs against
 * the nearest parent scope tied to VerifyMobileFlowScopeAnnotation, so the manager's flow comes
 * from that scope rather than from the scope that asked.
 */
package au.com.zenroto.android.feature.verifymobile.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyMobileFlowManager__Factory implements Factory<VerifyMobileFlowManager> {
    private MemberInjector<VerifyMobileFlowManager> memberInjector = new au.com.zenroto.android.feature.verifymobile.flow.VerifyMobileFlowManager__MemberInjector();

  @Override
  public VerifyMobileFlowManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VerifyMobileFlowManager verifyMobileFlowManager = new VerifyMobileFlowManager();
    memberInjector.inject(verifyMobileFlowManager, targetScope);
    return verifyMobileFlowManager;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Returning true marks the class as bound to a scope; getTargetScope below names which one.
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(VerifyMobileFlowScope.VerifyMobileFlowScopeAnnotation.class);
  }
}
