/*
 * Lets a Toothpick scope build VerifyMobileFragment. createInstance runs the no-argument
 * constructor and then fills the fragment's injected fields through its member injector in the
 * scope that asked. All flags are false, so every request gives a fresh, uncached fragment.
 */
package au.com.zenroto.android.feature.verifymobile.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyMobileFragment__Factory implements Factory<VerifyMobileFragment> {
  private MemberInjector<VerifyMobileFragment> memberInjector = new au.com.zenroto.android.feature.verifymobile.ui.VerifyMobileFragment__MemberInjector();

  @Override
  public VerifyMobileFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VerifyMobileFragment verifyMobileFragment = new VerifyMobileFragment();
    memberInjector.inject(verifyMobileFragment, targetScope);
    // The returned fragment has all its fields injected, but the constructor itself ran without
    // them.
    return verifyMobileFragment;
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
