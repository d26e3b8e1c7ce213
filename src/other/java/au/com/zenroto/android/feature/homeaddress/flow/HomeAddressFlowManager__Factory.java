/*
 * Creates HomeAddressFlowManager objects. getTargetScope first climbs from the requesting scope to
 * the ancestor marked with HomeAddressFlowScopeAnnotation. createInstance then constructs the
 * manager and injects it against that ancestor. hasScopeAnnotation returns true, telling Toothpick
 * the class is bound to that annotated scope.
 */
package au.com.zenroto.android.feature.homeaddress.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HomeAddressFlowManager__Factory implements Factory<HomeAddressFlowManager> {

  private MemberInjector<HomeAddressFlowManager> memberInjector =
      new HomeAddressFlowManager__MemberInjector();

  
  @Override  @SuppressWarnings("unchecked")
  public HomeAddressFlowManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    HomeAddressFlowManager homeAddressFlowManager = new HomeAddressFlowManager();
    memberInjector.inject(homeAddressFlowManager, targetScope);
    return homeAddressFlowManager;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // All of the manager's dependencies resolve in this ancestor, not in the child scope that
    // asked for it.
    return scope.getParentScope(HomeAddressFlowScope.HomeAddressFlowScopeAnnotation.class);
  }
}
