/*
 * Creates VerifyDetailsFlowActivity instances for Toothpick. createInstance builds the activity
 * with its no-argument constructor, then runs VerifyDetailsFlowActivity__MemberInjector using the
 * scope from getTargetScope, which is the one passed in. All five annotation flags return false,
 * so the factory requests no singleton, scope binding or releasable behaviour.
 */
package au.com.zenroto.android.feature.ev;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyDetailsFlowActivity__Factory implements Factory<VerifyDetailsFlowActivity> {

  private MemberInjector<VerifyDetailsFlowActivity> memberInjector = new VerifyDetailsFlowActivity__MemberInjector();

  @Override
  public VerifyDetailsFlowActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VerifyDetailsFlowActivity verifyDetailsFlowActivity = new VerifyDetailsFlowActivity();
    memberInjector.inject(verifyDetailsFlowActivity, targetScope);
    return verifyDetailsFlowActivity;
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
