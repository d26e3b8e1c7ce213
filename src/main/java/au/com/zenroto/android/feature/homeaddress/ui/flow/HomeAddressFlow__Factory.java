/*
 * Builds HomeAddressFlow through its three-argument constructor, pulling a FlowOptions, a String
 * and a Function1 from the requesting scope, which getTargetScope returns unchanged.
 */
package au.com.zenroto.android.feature.homeaddress.ui.flow;

import au.com.zenroto.android.feature.base.ui.activity.flow.FlowOptions;

import kotlin.jvm.functions.Function1;

import toothpick.Factory;
import toothpick.Scope;

public final class HomeAddressFlow__Factory implements Factory<HomeAddressFlow> {
  @Override public HomeAddressFlow createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // String and the raw Function1 are looked up by type without a name, so whatever unnamed
    // bindings the scope holds for those types are passed, in constructor order.
    return new HomeAddressFlow(targetScope.getInstance(FlowOptions.class),targetScope.getInstance(java.lang.String.class),targetScope.getInstance(Function1.class));
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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
    return false;
  }
}
