/*
 * Creates VerifyMobileFragment objects for toothpick by constructing the fragment and running its
 * member injector against the caller's scope. getTargetScope returns that scope unchanged, and
 * every annotation flag is false, so no instance is cached and each call returns a new fragment.
 */
package au.com.zenroto.android.feature.verifymobile;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// Factory for VerifyMobileFragment: no scope of its own, injects into the scope it is given.
public final class VerifyMobileFragment__Factory implements Factory<VerifyMobileFragment> {
  /**
   * The injector fills the BaseFragment fields before the fragment's own fields, all from the
   * scope passed to createInstance.
   */
  private MemberInjector<VerifyMobileFragment> memberInjector = new VerifyMobileFragment__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public VerifyMobileFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VerifyMobileFragment verifyMobileFragment = new VerifyMobileFragment();
    memberInjector.inject(verifyMobileFragment, targetScope);
    return verifyMobileFragment;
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
