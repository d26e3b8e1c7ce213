/*
 * Creates ProfileHomeAddressActivity for Toothpick. createInstance resolves the target scope,
 * calls the no-argument constructor and then runs ProfileHomeAddressActivity__MemberInjector,
 * which fills the base and subclass fields from that scope. Every annotation check returns false,
 * so no scope, singleton or releasable rule is declared.
 */
package au.com.zenroto.android.feature.homeaddress;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileHomeAddressActivity__Factory implements Factory<ProfileHomeAddressActivity> {
  /**
   * One injector is kept per factory and reused for every instance.
   */
  private MemberInjector<ProfileHomeAddressActivity> memberInjector = new ProfileHomeAddressActivity__MemberInjector();

  @Override
  public ProfileHomeAddressActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileHomeAddressActivity profileHomeAddressActivity = new ProfileHomeAddressActivity();
    // The fields are set only after construction, so they are not available inside the
    // constructor.
    memberInjector.inject(profileHomeAddressActivity, targetScope);
    return profileHomeAddressActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies are resolved in the caller's own scope.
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
