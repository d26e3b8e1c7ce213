/*
 * Builds a fresh VerifyMobileViewModel for each request. It calls the no-argument constructor,
 * then has VerifyMobileViewModel__MemberInjector set the fields from the caller's scope. No flag
 * is true and getTargetScope keeps the caller's scope, so the view model's UI container and flow
 * manager come from the requesting scope rather than the root.
 */
package au.com.zenroto.android.feature.solriria.verifymobile;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyMobileViewModel__Factory implements Factory<VerifyMobileViewModel> {
  private MemberInjector<VerifyMobileViewModel> memberInjector = new VerifyMobileViewModel__MemberInjector();

  @Override
  public VerifyMobileViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VerifyMobileViewModel verifyMobileViewModel = new VerifyMobileViewModel();
    memberInjector.inject(verifyMobileViewModel, targetScope);
    return verifyMobileViewModel;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
