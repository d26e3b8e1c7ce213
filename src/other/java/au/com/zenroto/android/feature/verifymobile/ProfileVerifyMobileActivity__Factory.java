/*
 * Creates ProfileVerifyMobileActivity objects for toothpick by constructing the activity and
 * running its member injector against the scope it is handed. getTargetScope returns that scope
 * unchanged, and all five annotation flags are false, so nothing is cached and each call gives a
 * new instance.
 */
package au.com.zenroto.android.feature.verifymobile;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// Factory for ProfileVerifyMobileActivity: no scope of its own, injects into the scope it is given.
public final class ProfileVerifyMobileActivity__Factory implements Factory<ProfileVerifyMobileActivity> {
  /**
   * The injector chains through the BaseActivity injector, so inherited fields are filled by this
   * same call.
   */
  private MemberInjector<ProfileVerifyMobileActivity> memberInjector = new ProfileVerifyMobileActivity__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public ProfileVerifyMobileActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileVerifyMobileActivity profileVerifyMobileActivity = new ProfileVerifyMobileActivity();
    memberInjector.inject(profileVerifyMobileActivity, targetScope);
    return profileVerifyMobileActivity;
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
