/*
 * Lets Toothpick build a WelcomeActivity. createInstance calls the no-arg constructor, then runs
 * the member injector against the same scope, so injected fields are set before the instance is
 * returned. Every annotation query answers false, so the activity is neither scoped nor a
 * singleton, and createInstance makes a new one on each call.
 */
package au.com.zenroto.android.feature.intro.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class WelcomeActivity__Factory implements Factory<WelcomeActivity> {

  private MemberInjector<WelcomeActivity> memberInjector = new WelcomeActivity__MemberInjector();

  @Override
  public WelcomeActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    WelcomeActivity target = new WelcomeActivity();
    memberInjector.inject(target, scope);
    return target;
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
  public boolean hasProvidesReleasableAnnotation() {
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

}
