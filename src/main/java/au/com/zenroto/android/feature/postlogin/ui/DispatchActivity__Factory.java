/*
 * A Toothpick factory that creates a DispatchActivity with its no-argument constructor and injects
 * its fields from the given scope, including those inherited from BaseActivity. All five
 * annotation queries return false, and getTargetScope hands back the scope it receives.
 */
package au.com.zenroto.android.feature.postlogin.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DispatchActivity__Factory implements Factory<DispatchActivity> {

  private MemberInjector<DispatchActivity> memberInjector = new DispatchActivity__MemberInjector();

  @Override
  public DispatchActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    DispatchActivity dispatchActivity = new DispatchActivity();
    // Injection runs before the instance is returned, so a caller gets the activity with its
    // fields already set.
    memberInjector.inject(dispatchActivity, scope);
    return dispatchActivity;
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
