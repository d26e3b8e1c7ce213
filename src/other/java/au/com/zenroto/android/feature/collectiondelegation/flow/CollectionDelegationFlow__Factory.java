/*
 * Builds CollectionDelegationFlow instances for Toothpick. The flow is constructed with no
 * arguments and then field-injected in the same scope that asked for it. Every flag method returns
 * false, so nothing marks the class as scoped, singleton or releasable.
 */
package au.com.zenroto.android.feature.collectiondelegation.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDelegationFlow__Factory implements Factory<au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlow> {

  private MemberInjector<au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlow> memberInjector = new au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlow__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // With no scope annotation, the target scope is the caller's own scope. Dependencies therefore
    // come from wherever the flow is requested.
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlow createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlow collectionDelegationFlow = new au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlow();
    // The member injector ends by calling initFlow(), so the returned flow is already initialised.
    memberInjector.inject(collectionDelegationFlow, targetScope);
    return collectionDelegationFlow;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
