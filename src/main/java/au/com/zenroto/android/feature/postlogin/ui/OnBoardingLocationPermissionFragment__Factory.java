/*
 * A Toothpick factory that builds an OnBoardingLocationPermissionFragment with its no-argument
 * constructor and injects it, including fields inherited from BaseFragment, in the given scope.
 * Every annotation check returns false, so no scope, singleton or releasable rule is declared for
 * the fragment.
 */
package au.com.zenroto.android.feature.postlogin.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class OnBoardingLocationPermissionFragment__Factory implements Factory<OnBoardingLocationPermissionFragment> {

  private MemberInjector<OnBoardingLocationPermissionFragment> memberInjector = new OnBoardingLocationPermissionFragment__MemberInjector();

  @Override
  public OnBoardingLocationPermissionFragment createInstance(Scope scope) {
    // getTargetScope returns its argument, so the caller's scope is the one used for every lookup.
    scope = getTargetScope(scope);
    OnBoardingLocationPermissionFragment onBoardingLocationPermissionFragment = new OnBoardingLocationPermissionFragment();
    // Fields are injected before the fragment is returned, so callers receive it already filled.
    memberInjector.inject(onBoardingLocationPermissionFragment, scope);
    return onBoardingLocationPermissionFragment;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
