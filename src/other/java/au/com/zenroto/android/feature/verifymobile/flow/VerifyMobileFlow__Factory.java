/*
 * Builds a new VerifyMobileFlow through its constructor, pulling a FlowOptions, a String and a raw
 * Function1 from the scope it is given. Since hasScopeAnnotation is false and getTargetScope
 * returns that same scope, all three values come from whichever scope asks, and that scope must
 * bind them.
 */
package au.com.zenroto.android.feature.verifymobile.flow;

import au.com.zenroto.android.feature.base.activity.flow.FlowOptions;

import kotlin.jvm.functions.Function1;

import toothpick.Factory;
import toothpick.Scope;

public final class VerifyMobileFlow__Factory implements Factory<VerifyMobileFlow> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public VerifyMobileFlow createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowOptions flowOptions = targetScope.getInstance(au.com.zenroto.android.feature.base.activity.flow.FlowOptions.class);
    // The String is looked up by type with no name, so whatever unnamed String binding the scope
    // holds becomes the id.
    String id = targetScope.getInstance(java.lang.String.class);
    Function1 onFlowFinished = targetScope.getInstance(kotlin.jvm.functions.Function1.class);
    return new VerifyMobileFlow(flowOptions, id, onFlowFinished);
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
