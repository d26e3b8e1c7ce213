/*
 * Sets CollectionDelegationFlowManager's collectionDelegationFlow from the scope and only then
 * calls init, so init can rely on that field being set.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui.flow;

import toothpick.MemberInjector;
import toothpick.Scope;

// Member injector for CollectionDelegationFlowManager
public final class CollectionDelegationFlowManager__MemberInjector implements MemberInjector<CollectionDelegationFlowManager> {
  @Override 
  public void inject(CollectionDelegationFlowManager target, Scope scope) {
    target.collectionDelegationFlow = scope.getInstance(CollectionDelegationFlow.class);
    target.init();
  }
}
