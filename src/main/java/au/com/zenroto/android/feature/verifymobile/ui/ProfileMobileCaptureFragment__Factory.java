/*
 * Lets a Toothpick scope build ProfileMobileCaptureFragment. createInstance runs the no-argument
 * constructor and then injects the fragment's fields through its member injector in the requesting
 * scope. All flags are false, so each request makes a separate, uncached fragment.
 */
package au.com.zenroto.android.feature.verifymobile.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileMobileCaptureFragment__Factory implements Factory<ProfileMobileCaptureFragment> {
  private MemberInjector<ProfileMobileCaptureFragment> memberInjector = new au.com.zenroto.android.feature.verifymobile.ui.ProfileMobileCaptureFragment__MemberInjector();

  @Override
  public ProfileMobileCaptureFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ProfileMobileCaptureFragment profileMobileCaptureFragment = new ProfileMobileCaptureFragment();
    // Injection comes after construction, so the injected fields are null until this call returns.
    memberInjector.inject(profileMobileCaptureFragment, targetScope);
    return profileMobileCaptureFragment;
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
