/*
 * Supplies VerifyDetailsFlowActivity instances to Toothpick. createInstance constructs the
 * activity, then runs VerifyDetailsFlowActivity__MemberInjector on it against the scope received,
 * which getTargetScope returns as is. All five annotation checks return false, so the factory
 * requests no scoping, singleton or release behavior, and it makes a new activity on each call.
 */
package au.com.zenroto.android.feature.ev.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
