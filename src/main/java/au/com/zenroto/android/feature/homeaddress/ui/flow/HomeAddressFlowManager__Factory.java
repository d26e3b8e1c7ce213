/*
 * Creates HomeAddressFlowManager instances for Toothpick. createInstance resolves the target
 * scope, constructs the manager with its no-argument constructor, and hands it to
 * HomeAddressFlowManager__MemberInjector, which fills its fields before the instance is returned.
 */
package au.com.zenroto.android.feature.homeaddress.ui.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HomeAddressFlowManager__Factory implements Factory<HomeAddressFlowManager> {
  private MemberInjector<HomeAddressFlowManager> memberInjector = new HomeAddressFlowManager__MemberInjector();

  @Override public HomeAddressFlowManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    HomeAddressFlowManager homeAddressFlowManager = new HomeAddressFlowManager();
    memberInjector.inject(homeAddressFlowManager, targetScope);
    return homeAddressFlowManager;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Resolves to the requesting scope or its nearest parent bound to
    // HomeAddressFlowScopeAnnotation, so the manager's dependencies come from that annotated scope
    // rather than from a child.
    return scope.getParentScope(HomeAddressFlowScope.HomeAddressFlowScopeAnnotation.class
    );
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

  @Override public boolean hasScopeAnnotation() {
    return true;
  }
}
