/*
 * Creates ProfilePreviewPostalAddressFragment for Toothpick. createInstance resolves the target
 * scope, calls the no-argument constructor and then runs
 * ProfilePreviewPostalAddressFragment__MemberInjector, which fills the BaseFragment fields and
 * addressBookManager from that scope before returning. Every annotation check returns false, so no
 * scoping, singleton or releasable behaviour is declared.
 */
package au.com.zenroto.android.feature.homeaddress;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfilePreviewPostalAddressFragment__Factory implements Factory<ProfilePreviewPostalAddressFragment> {
  /**
   * The injector is created once with the factory and shared by every fragment it builds.
   */
  private MemberInjector<ProfilePreviewPostalAddressFragment> memberInjector = new ProfilePreviewPostalAddressFragment__MemberInjector();

  @Override
  public ProfilePreviewPostalAddressFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfilePreviewPostalAddressFragment profilePreviewPostalAddressFragment = new ProfilePreviewPostalAddressFragment();
    // Injection runs after construction, so the constructor cannot rely on addressBookManager.
    memberInjector.inject(profilePreviewPostalAddressFragment, targetScope);
    return profilePreviewPostalAddressFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Dependencies are looked up in the scope of the caller.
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
