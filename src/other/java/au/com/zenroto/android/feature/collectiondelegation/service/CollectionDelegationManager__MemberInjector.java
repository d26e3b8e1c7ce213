/*
 * Sets the api field of a CollectionDelegationManager from the scope's PostAPI binding. No
 * initialisation call follows, so this field is the only work done here.
 */
package au.com.zenroto.android.feature.collectiondelegation.service;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDelegationManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.collectiondelegation.service.CollectionDelegationManager> {

  @Override
  public void inject(au.com.zenroto.android.feature.collectiondelegation.service.CollectionDelegationManager target, Scope scope) {
    target.api = scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
  }

}
