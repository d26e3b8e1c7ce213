/*
 * Toothpick member injector that sets the collection delegation manager's api field to the PostAPI
 * instance found in the given scope.
 */
package au.com.zenroto.android.feature.collectiondelegation.data;

import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDelegationManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.collectiondelegation.data.CollectionDelegationManager> {
  @Override
  public void inject(au.com.zenroto.android.feature.collectiondelegation.data.CollectionDelegationManager target,
      Scope scope) {
    // PostAPI must be resolvable in the scope passed in, which the factory sets to the root scope.
    target.api = scope.getInstance(PostAPI.class);
  }
}
