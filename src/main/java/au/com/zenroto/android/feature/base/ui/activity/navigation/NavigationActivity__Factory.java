/*
 * Builds NavigationActivity objects for Toothpick. It calls the no-argument constructor and then
 * runs NavigationActivity__MemberInjector, which fills BaseActivity's fields and then the
 * credential store. No annotation flag is set and the target scope is the one passed in, so each
 * instance is resolved against the caller's scope.
 */
package au.com.zenroto.android.feature.base.ui.activity.navigation;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class NavigationActivity__Factory implements Factory<au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity> {
  private MemberInjector<au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity> memberInjector = new au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__MemberInjector();

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // With every flag false, the container is told of no scope, singleton or releasable binding
    // for this type.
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
  public au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity createInstance(Scope scope) {
    // Returns the same scope, so this line leaves the lookup scope as given.
    scope = getTargetScope(scope);
    // Built bare; every dependency arrives through the member injector on the next line.
    au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity navigationActivity = new au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity();
    memberInjector.inject(navigationActivity, scope);
    return navigationActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
