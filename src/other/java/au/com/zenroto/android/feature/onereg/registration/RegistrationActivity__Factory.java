/*
 * Lets Toothpick build a RegistrationActivity. createInstance constructs the activity with its
 * no-argument constructor and hands it to RegistrationActivity__MemberInjector, which fills its
 * fields from the resolved scope. Every annotation flag returns false, so no scope, singleton or
 * releasable annotation is declared for the class.
 */
package au.com.zenroto.android.feature.onereg.registration;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RegistrationActivity__Factory implements Factory<RegistrationActivity> {
  private MemberInjector<RegistrationActivity> memberInjector = new RegistrationActivity__MemberInjector();

  @Override
  public RegistrationActivity createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so dependencies come from the scope that asked
    // for the activity.
    Scope targetScope = getTargetScope(scope);
    RegistrationActivity registrationActivity = new RegistrationActivity();
    memberInjector.inject(registrationActivity, targetScope);
    return registrationActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
