/*
 * Builds HomeAddressFlow through its three-argument constructor. It takes a FlowOptions, a String
 * and a Function1 from the caller's scope and passes them in that order. No member injector runs
 * afterwards, every annotation flag is false, and getTargetScope returns its argument, so each
 * call yields a new flow.
 */
package au.com.zenroto.android.feature.homeaddress.flow;

import au.com.zenroto.android.feature.base.activity.flow.FlowOptions;

import kotlin.jvm.functions.Function1;

import toothpick.Factory;
import toothpick.Scope;

public final class HomeAddressFlow__Factory implements Factory<HomeAddressFlow> {

  
  @Override  @SuppressWarnings("unchecked")
  public HomeAddressFlow createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowOptions param1 = targetScope.getInstance(FlowOptions.class);
    // The String and the raw Function1 are requested by type alone, so the scope's binding for
    // each of those types decides what the flow receives.
    String param2 = targetScope.getInstance(String.class);
    Function1 param3 = targetScope.getInstance(Function1.class);
    HomeAddressFlow homeAddressFlow = new HomeAddressFlow(param1, param2, param3);
    return homeAddressFlow;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
