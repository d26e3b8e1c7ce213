/*
 * Creates a MobileVerifiedViewModel in two steps: it calls the no-argument constructor, then fills
 * the fields through MobileVerifiedViewModel__MemberInjector against the same scope. No flag is
 * set, so each createInstance call builds a fresh view model.
 */
package au.com.zenroto.android.feature.solriria.mobileverified;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MobileVerifiedViewModel__Factory implements Factory<MobileVerifiedViewModel> {
  /**
   * One injector instance lives as long as the factory and is reused for every view model it
   * creates.
   */
  private MemberInjector<MobileVerifiedViewModel> memberInjector = new MobileVerifiedViewModel__MemberInjector();

  @Override
  public MobileVerifiedViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MobileVerifiedViewModel mobileVerifiedViewModel = new MobileVerifiedViewModel();
    // The fields are filled only after construction, so the constructor cannot rely on
    // topAppBarContainer, uiContainer or solriRiaFlowManager being set.
    memberInjector.inject(mobileVerifiedViewModel, targetScope);
    return mobileVerifiedViewModel;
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
  public boolean hasProvidesSingletonAnnotation() {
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
