/*
 * Supplies PasswordResetActivity instances. createInstance builds the activity with its
 * no-argument constructor, then the member injector fills its fields using the scope from
 * getTargetScope. All flags return false, so no singleton, scope or releasable marking is
 * reported.
 */
package au.com.zenroto.android.feature.passwordmanagement;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PasswordResetActivity__Factory implements Factory<PasswordResetActivity> {
  private MemberInjector<PasswordResetActivity> memberInjector =
      new PasswordResetActivity__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override
  public PasswordResetActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // A new activity object is built on each call.
    PasswordResetActivity passwordResetActivity = new PasswordResetActivity();
    memberInjector.inject(passwordResetActivity, targetScope);
    return passwordResetActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The requesting scope is returned as is.
    return  scope;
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
  public boolean hasScopeAnnotation() {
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
}
