/*
 * Builds a NavigationProvider for Toothpick by field injection. createInstance calls the
 * no-argument constructor and then lets NavigationProvider__MemberInjector set the fields from the
 * scope it was given. getTargetScope returns that scope unchanged and every annotation flag is
 * false, so the binding is neither singleton nor scoped.
 */
package au.com.zenroto.android.feature.base.helper;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NavigationProvider__Factory implements Factory<NavigationProvider> {

  private MemberInjector<NavigationProvider> memberInjector;

  public NavigationProvider__Factory() {
    super();
    memberInjector = new NavigationProvider__MemberInjector();
  }

  @Override
  public NavigationProvider createInstance(Scope scope) {
    // Resolving in the caller's scope gives the injector access to the Activity and Context bound
    // there.
    Scope targetScope = getTargetScope(scope);
    NavigationProvider navigationProvider = new NavigationProvider();
    memberInjector.inject(navigationProvider, targetScope);
    return navigationProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
