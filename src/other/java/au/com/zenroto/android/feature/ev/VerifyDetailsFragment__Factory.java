/*
 * Creates VerifyDetailsFragment instances for Toothpick. createInstance calls the no-argument
 * constructor, then runs VerifyDetailsFragment__MemberInjector with the scope from getTargetScope,
 * which returns the given scope unchanged. Each annotation flag returns false, so no singleton,
 * scope or releasable handling is requested.
 */
package au.com.zenroto.android.feature.ev;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDetailsFragment__Factory implements Factory<VerifyDetailsFragment> {

  private MemberInjector<VerifyDetailsFragment> memberInjector = new VerifyDetailsFragment__MemberInjector();

  @Override
  public VerifyDetailsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VerifyDetailsFragment verifyDetailsFragment = new VerifyDetailsFragment();
    memberInjector.inject(verifyDetailsFragment, targetScope);
    return verifyDetailsFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
