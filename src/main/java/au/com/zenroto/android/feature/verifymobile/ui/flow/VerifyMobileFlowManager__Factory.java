/*
 * Toothpick factory that builds VerifyMobileFlowManager with its no-argument constructor, then
 * hands it to the member injector, which fills its fields inside the resolved target scope. That
 * target is the nearest parent scope annotated with VerifyMobileFlowScopeAnnotation, and the flags
 * declare a scope binding with no singleton or releasable behaviour.
 */
package au.com.zenroto.android.feature.verifymobile.ui.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyMobileFlowManager__Factory implements Factory<VerifyMobileFlowManager> {
  private MemberInjector<VerifyMobileFlowManager> memberInjector = new VerifyMobileFlowManager__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public VerifyMobileFlowManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VerifyMobileFlowManager verifyMobileFlowManager = new VerifyMobileFlowManager();
    // Injection has to follow construction, because the injector writes fields on the object that
    // already exists.
    memberInjector.inject(verifyMobileFlowManager, targetScope);
    return verifyMobileFlowManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(VerifyMobileFlowScope.VerifyMobileFlowScopeAnnotation.class);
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
  public boolean hasScopeAnnotation() {
    return true;
  }
}
