/*
 * Creates ProfileMobileCaptureFragment objects for toothpick by constructing the fragment and
 * running its member injector against the caller's scope. getTargetScope returns that scope
 * unchanged, so dependencies come from wherever the fragment is requested. All five annotation
 * flags are false, so each request builds a new fragment.
 */
package au.com.zenroto.android.feature.verifymobile;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// Factory for ProfileMobileCaptureFragment: a simple fragment with no scope of its own.
public final class ProfileMobileCaptureFragment__Factory implements Factory<ProfileMobileCaptureFragment> {
  /**
   * This injector runs the BaseFragment injector first, so one call fills both the inherited
   * fields and this fragment's own fields.
   */
  private MemberInjector<ProfileMobileCaptureFragment> memberInjector = new ProfileMobileCaptureFragment__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public ProfileMobileCaptureFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileMobileCaptureFragment profileMobileCaptureFragment = new ProfileMobileCaptureFragment();
    memberInjector.inject(profileMobileCaptureFragment, targetScope);
    return profileMobileCaptureFragment;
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
