/*
 * Toothpick factory that builds VerifyMobileFlow by constructor injection, taking its three
 * arguments from the scope it is called with, since getTargetScope returns that scope unchanged.
 * Every annotation flag is false, so this factory asks for no singleton, releasable or scope
 * binding.
 */
package au.com.zenroto.android.feature.verifymobile.ui.flow;

import au.com.zenroto.android.feature.base.ui.activity.flow.FlowOptions;

import kotlin.jvm.functions.Function1;

import toothpick.Factory;
import toothpick.Scope;

public final class VerifyMobileFlow__Factory implements Factory<VerifyMobileFlow> {
  @Override
  @SuppressWarnings("unchecked")
  public VerifyMobileFlow createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FlowOptions flowOptions = (au.com.zenroto.android.feature.base.ui.activity.flow.FlowOptions) targetScope.getInstance(au.com.zenroto.android.feature.base.ui.activity.flow.FlowOptions.class);
    // The mobile number is looked up by the plain String type, so whatever unnamed String binding
    // the scope holds is passed in.
    java.lang.String mobileNumber = (java.lang.String) targetScope.getInstance(java.lang.String.class);
    Function1 onResult = (Function1) targetScope.getInstance(Function1.class);
    return new VerifyMobileFlow(flowOptions, mobileNumber, onResult);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
