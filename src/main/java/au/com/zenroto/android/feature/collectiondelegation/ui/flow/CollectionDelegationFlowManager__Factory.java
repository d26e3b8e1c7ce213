/*
 * Builds CollectionDelegationFlowManager objects for Toothpick. createInstance picks a target
 * scope, calls the no-argument constructor, and then passes the object to
 * CollectionDelegationFlowManager__MemberInjector, which sets its field and calls init. Unlike the
 * plain factories here, this one reports a scope annotation. It resolves the object against the
 * parent scope marked by CollectionDelegationFlowScopeAnnotation.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// Factory for CollectionDelegationFlowManager
public final class CollectionDelegationFlowManager__Factory implements Factory<CollectionDelegationFlowManager> {
  private MemberInjector<CollectionDelegationFlowManager> memberInjector = new CollectionDelegationFlowManager__MemberInjector();

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // True tells Toothpick that the class is bound to a scope annotation, and getTargetScope below
    // names that annotation.
    return true;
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
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(CollectionDelegationFlowScope.CollectionDelegationFlowScopeAnnotation.class);
  }

  @Override
  public CollectionDelegationFlowManager createInstance(Scope scope) {
    // Injection uses the annotated parent scope, not the caller's scope, so the flow comes from
    // that scope's bindings.
    Scope targetScope = getTargetScope(scope);
    CollectionDelegationFlowManager collectionDelegationFlowManager = new CollectionDelegationFlowManager();
    memberInjector.inject(collectionDelegationFlowManager, targetScope);
    return collectionDelegationFlowManager;
  }

}
