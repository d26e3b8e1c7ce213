/*
 * Lets the Toothpick DI container build a WelcomeActivity. It creates the activity with its
 * no-argument constructor and then has WelcomeActivity__MemberInjector fill its injected fields
 * from the given scope. Every annotation query answers false, so no scope or singleton rule is
 * attached: createInstance makes a new activity on each call.
 */
package au.com.zenroto.android.feature.intro;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WelcomeActivity__Factory implements Factory<WelcomeActivity> {
  private MemberInjector<WelcomeActivity> memberInjector =
      new WelcomeActivity__MemberInjector();

  @Override
  public WelcomeActivity createInstance(Scope scope) {
    // The target scope is the caller's own scope, so dependencies resolve from wherever the
    // request came.
    Scope targetScope = getTargetScope(scope);
    WelcomeActivity welcomeActivity = new WelcomeActivity();
    // Fields are injected after construction, so the constructor must not rely on splashPrefs or
    // credentialStore.
    memberInjector.inject(welcomeActivity, targetScope);

    return welcomeActivity;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
