/*
 * Builds CollectionDelegationFlowManager instances for Toothpick. createInstance first picks the
 * scope the manager belongs to, then calls the no-argument constructor, then has the member
 * injector fill the manager's fields from that scope. The flag methods report a scope annotation
 * and no singleton or releasable marker.
 */
package au.com.zenroto.android.feature.collectiondelegation.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDelegationFlowManager__Factory implements Factory<au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlowManager> {

  private MemberInjector<au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlowManager> memberInjector = new au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlowManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    // Walks from the given scope to the one bound to CollectionDelegationFlowScopeAnnotation, at
    // or above it. This way the manager is built against the flow scope, whichever child scope
    // asked for it.
    return scope.getParentScope(au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlowScope.CollectionDelegationFlowScopeAnnotation.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlowManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlowManager collectionDelegationFlowManager = new au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlowManager();
    // Fields are injected only after the constructor returns, so the constructor cannot rely on
    // them.
    memberInjector.inject(collectionDelegationFlowManager, targetScope);
    return collectionDelegationFlowManager;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
