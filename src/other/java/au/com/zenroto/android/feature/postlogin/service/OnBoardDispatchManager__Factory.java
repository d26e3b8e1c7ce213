/*
 * Creates OnBoardDispatchManager for Toothpick by calling the no-argument constructor and then
 * having OnBoardDispatchManager__MemberInjector set its fields. No flag marks it as scoped or
 * singleton, so Toothpick keeps no copy.
 */
package au.com.zenroto.android.feature.postlogin.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnBoardDispatchManager__Factory implements Factory<OnBoardDispatchManager> {
  private MemberInjector<OnBoardDispatchManager> memberInjector = new OnBoardDispatchManager__MemberInjector();

  @Override
  public OnBoardDispatchManager createInstance(Scope scope) {
    // Because the scope is not changed and nothing is cached, OnboardingActivity and
    // OnboardingViewModel, which both inject this type, get separate instances when they are built
    // through this factory.
    scope = getTargetScope(scope);
    OnBoardDispatchManager onBoardDispatchManager = new OnBoardDispatchManager();
    memberInjector.inject(onBoardDispatchManager, scope);
    return onBoardDispatchManager;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
