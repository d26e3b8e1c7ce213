/*
 * Tells Toothpick how to build a ProfilePreviewPostalAddressFragment: it calls the no-argument
 * constructor, then injects the fields in the scope passed in. Every annotation query returns
 * false, so the factory reports no scope, singleton or releasable binding.
 */
package au.com.zenroto.android.feature.homeaddress.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory used by Toothpick to create new instance of ProfilePreviewPostalAddressFragment.
 * It also contains method to define whether this instance could be
 * taken from other scope or not.
 */
public final class ProfilePreviewPostalAddressFragment__Factory implements Factory<ProfilePreviewPostalAddressFragment> {
  private MemberInjector<ProfilePreviewPostalAddressFragment> memberInjector =
                                                                  new ProfilePreviewPostalAddressFragment__MemberInjector();

  @Override
  public ProfilePreviewPostalAddressFragment createInstance(Scope scope) {
    // getTargetScope returns the given scope unchanged, so injection uses the caller's own scope.
    Scope targetScope = getTargetScope(scope);
    ProfilePreviewPostalAddressFragment profilePreviewPostalAddressFragment = new ProfilePreviewPostalAddressFragment();
    memberInjector.inject(profilePreviewPostalAddressFragment, targetScope);
    return profilePreviewPostalAddressFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
