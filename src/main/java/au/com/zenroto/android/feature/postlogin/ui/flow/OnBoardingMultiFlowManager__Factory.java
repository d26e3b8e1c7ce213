/*
 * Supplies OnBoardingMultiFlowManager through Toothpick. The instance is built in the nearest
 * parent scope marked with OnBoardingMultiFlowScopeAnnotation rather than the requesting one, and
 * the paired member injector fills its fields. Because hasScopeAnnotation returns true, the
 * library ties the binding to that annotated scope.
 */
package au.com.zenroto.android.feature.postlogin.ui.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnBoardingMultiFlowManager__Factory implements Factory<OnBoardingMultiFlowManager> {
  private MemberInjector<OnBoardingMultiFlowManager> memberInjector = new OnBoardingMultiFlowManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // Walks up from the caller's scope to the annotated one, so every dependency injected below
    // comes from that scope or its parents.
    return scope.getParentScope(OnBoardingMultiFlowScope.OnBoardingMultiFlowScopeAnnotation.class);
  }

  @Override
  public OnBoardingMultiFlowManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OnBoardingMultiFlowManager onBoardingMultiFlowManager = new OnBoardingMultiFlowManager();
    memberInjector.inject(onBoardingMultiFlowManager, targetScope);
    return onBoardingMultiFlowManager;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public boolean hasScopeAnnotation() {
    return true;
  }
}
