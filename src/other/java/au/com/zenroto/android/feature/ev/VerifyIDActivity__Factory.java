/*
 * Creates VerifyIDActivity instances for Toothpick. createInstance calls the no-argument
 * constructor, then runs VerifyIDActivity__MemberInjector with the scope that getTargetScope
 * returns unchanged. Every annotation flag returns false, so the factory asks for no singleton,
 * scope or releasable behaviour.
 */
package au.com.zenroto.android.feature.ev;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyIDActivity__Factory implements Factory<VerifyIDActivity> {

  private MemberInjector<VerifyIDActivity> memberInjector = new VerifyIDActivity__MemberInjector();

  @Override
  public VerifyIDActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VerifyIDActivity verifyIDActivity = new VerifyIDActivity();
    memberInjector.inject(verifyIDActivity, targetScope);
    return verifyIDActivity;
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
