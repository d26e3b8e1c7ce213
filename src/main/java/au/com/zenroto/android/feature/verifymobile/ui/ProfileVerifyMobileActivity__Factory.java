/*
 * Lets a Toothpick scope build ProfileVerifyMobileActivity. createInstance calls the no-argument
 * constructor and then injects the activity's fields through its member injector in the scope that
 * asked. With every flag false, each request gives a new, uncached instance.
 */
package au.com.zenroto.android.feature.verifymobile.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileVerifyMobileActivity__Factory implements Factory<ProfileVerifyMobileActivity> {
  private MemberInjector<ProfileVerifyMobileActivity> memberInjector = new au.com.zenroto.android.feature.verifymobile.ui.ProfileVerifyMobileActivity__MemberInjector();

  @Override
  public ProfileVerifyMobileActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileVerifyMobileActivity profileVerifyMobileActivity = new ProfileVerifyMobileActivity();
    // Fields are filled only after construction, so the constructor sees them as null.
    memberInjector.inject(profileVerifyMobileActivity, targetScope);
    return profileVerifyMobileActivity;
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
  public Scope getTargetScope(Scope scope) {
    return scope;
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
    return false;
  }
}
