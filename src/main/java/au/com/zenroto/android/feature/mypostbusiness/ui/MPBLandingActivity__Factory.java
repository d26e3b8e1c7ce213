/*
 * Creates an MPBLandingActivity for Toothpick by calling its no-argument constructor and then
 * injecting its fields with MPBLandingActivity__MemberInjector. Unlike the manager's factory, it
 * keeps the scope it is given and reports every annotation flag as false, so the activity is
 * neither scoped nor a singleton.
 */
package au.com.zenroto.android.feature.mypostbusiness.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({
  "unchecked",
  "deprecation"
})
public final class MPBLandingActivity__Factory implements Factory<MPBLandingActivity> {
  private MemberInjector<MPBLandingActivity> memberInjector = new MPBLandingActivity__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public MPBLandingActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MPBLandingActivity mPBLandingActivity = new MPBLandingActivity();
    memberInjector.inject(mPBLandingActivity, targetScope);
    return mPBLandingActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's own scope is used, so the activity's dependencies resolve from the scope that
    // requested it.
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
