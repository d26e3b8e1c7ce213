/*
 * Creates an MPBLandingActivity for Toothpick. It calls the no-argument constructor and then runs
 * MPBLandingActivity__MemberInjector, which fills the BaseActivity fields before the activity's
 * own image loader, business manager and browser launcher. Every annotation flag is false, so this
 * factory declares no scoping.
 */
package au.com.zenroto.android.feature.mypostbusiness;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MPBLandingActivity__Factory implements Factory<au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity> {
  /**
   * One member injector per factory, reused across calls.
   */
  private MemberInjector<au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity> memberInjector = new au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity__MemberInjector();

  @Override public au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity createInstance(Scope scope) {
    Scope toothpick_scope = getTargetScope(scope);
    au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity mPBLandingActivity = new au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity();
    // Injection happens before the activity is returned, so its injected fields are already set
    // for the caller.
    memberInjector.inject(mPBLandingActivity, toothpick_scope);
    return mPBLandingActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
