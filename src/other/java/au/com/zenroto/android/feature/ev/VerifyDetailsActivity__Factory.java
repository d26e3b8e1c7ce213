/*
 * Creates VerifyDetailsActivity instances for Toothpick. createInstance calls the no-argument
 * constructor, then runs VerifyDetailsActivity__MemberInjector with the scope from getTargetScope,
 * which is the scope passed in. All five annotation flags return false, so the factory asks for no
 * singleton, scope or releasable handling.
 */
package au.com.zenroto.android.feature.ev;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDetailsActivity__Factory implements Factory<VerifyDetailsActivity> {

  private MemberInjector<VerifyDetailsActivity> memberInjector = new VerifyDetailsActivity__MemberInjector();

  @Override
  public VerifyDetailsActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VerifyDetailsActivity verifyDetailsActivity = new VerifyDetailsActivity();
    memberInjector.inject(verifyDetailsActivity, targetScope);
    return verifyDetailsActivity;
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
