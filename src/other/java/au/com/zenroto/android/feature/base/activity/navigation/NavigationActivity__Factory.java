/*
 * Creates a NavigationActivity with its no-arg constructor and injects both its inherited fields
 * and its own fields from the scope it is asked from.
 */
package au.com.zenroto.android.feature.base.activity.navigation;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NavigationActivity__Factory implements Factory<NavigationActivity> {
  private MemberInjector<NavigationActivity> memberInjector = new NavigationActivity__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public NavigationActivity createInstance(Scope scope) {
    // The target scope is the requesting scope itself, so all of the activity's dependencies
    // resolve there.
    Scope toothpickParentScope = getTargetScope(scope);
    NavigationActivity navigationActivity = new NavigationActivity();
    memberInjector.inject(navigationActivity, toothpickParentScope);
    return navigationActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, so Toothpick caches no instance and each createInstance call builds a new
   * activity object.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

}
