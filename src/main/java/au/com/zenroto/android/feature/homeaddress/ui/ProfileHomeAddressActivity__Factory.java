package au.com.zenroto.android.feature.homeaddress.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory used by Toothpick to create new instance of ProfileHomeAddressActivity.
 * It also contains method to define whether this instance could be
 * taken from other scope or not.
 */
public final class ProfileHomeAddressActivity__Factory implements Factory<ProfileHomeAddressActivity> {
  private MemberInjector<ProfileHomeAddressActivity> memberInjector =
                                                         new ProfileHomeAddressActivity__MemberInjector();

  @Override
  public ProfileHomeAddressActivity createInstance(Scope scope) {
    // The caller's scope is used unchanged because no scope annotation is declared.
    Scope targetScope = getTargetScope(scope);
    ProfileHomeAddressActivity profileHomeAddressActivity = new ProfileHomeAddressActivity();
    // Members are injected right after construction, so the returned activity already has its
    // fields set.
    memberInjector.inject(profileHomeAddressActivity, targetScope);
    return profileHomeAddressActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All annotation flags are false: createInstance always builds a new object and nothing is kept
   * as a singleton or marked releasable.
   */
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
