/*
 * Lets Toothpick build VerifyMobileNumberManager as a singleton held in the root scope.
 * getTargetScope climbs to the root, and createInstance constructs the manager and injects it
 * there, so the child scope that asked has no effect on where it lives.
 */
package au.com.zenroto.android.feature.verifymobile.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyMobileNumberManager__Factory implements Factory<VerifyMobileNumberManager> {
  private MemberInjector<VerifyMobileNumberManager> memberInjector = new au.com.zenroto.android.feature.verifymobile.data.VerifyMobileNumberManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolving in the root means the manager's dependencies come from the root scope, and the one
    // instance outlives any child scope.
    return scope.getRootScope();
  }

  @Override
  public VerifyMobileNumberManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.verifymobile.data.VerifyMobileNumberManager verifyEmailManager = new au.com.zenroto.android.feature.verifymobile.data.VerifyMobileNumberManager();
    memberInjector.inject(verifyEmailManager, targetScope);
    return verifyEmailManager;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Both the singleton flag and the scope flag are true, so later requests get the first
    // instance instead of a new one.
    return true;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
