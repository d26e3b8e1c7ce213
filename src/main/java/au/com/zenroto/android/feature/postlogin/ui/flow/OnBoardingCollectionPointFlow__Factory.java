/*
 * Builds an OnBoardingCollectionPointFlow for Toothpick by fetching FlowOptions from the
 * requesting scope and passing it to the constructor. No scope, singleton or releasable flag is
 * set, so each createInstance call yields a new flow.
 */
package au.com.zenroto.android.feature.postlogin.ui.flow;

import au.com.zenroto.android.feature.base.ui.activity.flow.FlowOptions;

import toothpick.Factory;
import toothpick.Scope;

public final class OnBoardingCollectionPointFlow__Factory implements Factory<OnBoardingCollectionPointFlow> {
  @Override
  public OnBoardingCollectionPointFlow createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // FlowOptions must be resolvable in the given scope or one of its parents, and the flow
    // receives it only through its constructor.
    FlowOptions flowOptions = targetScope.getInstance(FlowOptions.class);
    OnBoardingCollectionPointFlow onBoardingCollectionPointFlow = new OnBoardingCollectionPointFlow(flowOptions);
    return onBoardingCollectionPointFlow;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
