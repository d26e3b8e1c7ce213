/*
 * Supplies OnBoardingLocationPermissionFragment instances to a toothpick Scope. createInstance
 * calls the no-argument constructor, then runs
 * OnBoardingLocationPermissionFragment__MemberInjector so that the base fragment fields and the
 * screen preference field are filled from that scope. Every annotation flag is false and
 * getTargetScope returns the scope it was given, so each call yields a new fragment injected from
 * the caller's scope.
 */
package au.com.zenroto.android.feature.postlogin;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnBoardingLocationPermissionFragment__Factory implements Factory<au.com.zenroto.android.feature.postlogin.OnBoardingLocationPermissionFragment> {

  private MemberInjector<au.com.zenroto.android.feature.postlogin.OnBoardingLocationPermissionFragment> memberInjector;

  public OnBoardingLocationPermissionFragment__Factory() {
    memberInjector = new au.com.zenroto.android.feature.postlogin.OnBoardingLocationPermissionFragment__MemberInjector();
  }

  @Override
  public au.com.zenroto.android.feature.postlogin.OnBoardingLocationPermissionFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.postlogin.OnBoardingLocationPermissionFragment target = new au.com.zenroto.android.feature.postlogin.OnBoardingLocationPermissionFragment();
    // The fragment is returned fully injected, but none of its injected fields are set while the
    // constructor runs.
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
