/*
 * Creates OnboardingActivity objects for Toothpick by calling the no-argument constructor and then
 * running OnboardingActivity__MemberInjector on the result. All annotation flags are false, so
 * nothing is cached and each lookup builds a new activity object.
 */
package au.com.zenroto.android.feature.postlogin;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnboardingActivity__Factory implements Factory<OnboardingActivity> {
  private MemberInjector<OnboardingActivity> memberInjector = new OnboardingActivity__MemberInjector();

  @Override
  public OnboardingActivity createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so the activity's dependencies resolve in the
    // caller's scope, not the root.
    scope = getTargetScope(scope);
    OnboardingActivity onboardingActivity = new OnboardingActivity();
    memberInjector.inject(onboardingActivity, scope);
    return onboardingActivity;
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
