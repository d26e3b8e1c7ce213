/*
 * Builds PostalAddressFlow through its constructor using a FlowOptions, a String and a Function1,
 * taken from the requesting scope and passed in that order. It has the same shape as the home
 * address flow factory: no member injection step, all annotation flags false, and the target scope
 * is the caller's.
 */
package au.com.zenroto.android.feature.homeaddress.flow;

import au.com.zenroto.android.feature.base.activity.flow.FlowOptions;

import kotlin.jvm.functions.Function1;

import toothpick.Factory;
import toothpick.Scope;

public final class PostalAddressFlow__Factory implements Factory<PostalAddressFlow> {

  
  @Override  @SuppressWarnings("unchecked")
  public PostalAddressFlow createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowOptions param1 = targetScope.getInstance(FlowOptions.class);
    // The bare String and Function1 types carry no name qualifier, so whatever the scope binds to
    // those types is what arrives here.
    String param2 = targetScope.getInstance(String.class);
    Function1 param3 = targetScope.getInstance(Function1.class);
    PostalAddressFlow postalAddressFlow = new PostalAddressFlow(param1, param2, param3);
    return postalAddressFlow;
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
