/*
 * Creates OnboardingViewModel objects for Toothpick by calling the no-argument constructor and
 * then running OnboardingViewModel__MemberInjector. All annotation flags are false, so the view
 * model is never cached and every lookup produces a new one.
 */
package au.com.zenroto.android.feature.postlogin;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnboardingViewModel__Factory implements Factory<OnboardingViewModel> {
  private MemberInjector<OnboardingViewModel> memberInjector = new OnboardingViewModel__MemberInjector();

  @Override
  public OnboardingViewModel createInstance(Scope scope) {
    // The scope is returned unchanged, so dependencies resolve in the requesting scope, not the
    // root.
    scope = getTargetScope(scope);
    OnboardingViewModel onboardingViewModel = new OnboardingViewModel();
    memberInjector.inject(onboardingViewModel, scope);
    return onboardingViewModel;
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
