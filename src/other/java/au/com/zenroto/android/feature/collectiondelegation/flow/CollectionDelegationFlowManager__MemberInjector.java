/*
 * Fills a CollectionDelegationFlowManager from a scope. It sets collectionDelegationFlow first and
 * only then calls init(), so init() can count on the flow being in place.
 */
package au.com.zenroto.android.feature.collectiondelegation.flow;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDelegationFlowManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlowManager> {

  @Override
  public void inject(au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlowManager target, Scope scope) {
    target.collectionDelegationFlow = scope.getInstance(au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlow.class);
    target.init();
  }

}
