/*
 * Creates VerifyIDActivity instances for Toothpick: createInstance makes a new activity with the
 * no-argument constructor and injects its fields from the scope that getTargetScope returns, which
 * is the scope given.
 */
package au.com.zenroto.android.feature.ev.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class VerifyIDActivity__Factory implements Factory<VerifyIDActivity> {
  private MemberInjector<VerifyIDActivity> memberInjector = new au.com.zenroto.android.feature.ev.ui.VerifyIDActivity__MemberInjector();

  @Override
  public VerifyIDActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A new object is built on every call, so no instance is shared between requests.
    VerifyIDActivity verifyIDActivity = new VerifyIDActivity();
    memberInjector.inject(verifyIDActivity, targetScope);
    return verifyIDActivity;
  }

  /**
   * This check and the four after it all return false, so the activity is treated as unscoped and
   * not a singleton.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
