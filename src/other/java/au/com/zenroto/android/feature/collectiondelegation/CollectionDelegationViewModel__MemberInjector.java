/*
 * Injects a CollectionDelegationViewModel's two fields from a Toothpick scope. No superclass
 * injector is called, so only these fields are set.
 */
package au.com.zenroto.android.feature.collectiondelegation;

import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData;
import au.com.zenroto.android.feature.collectiondelegation.service.CollectionDelegationManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CollectionDelegationViewModel__MemberInjector implements MemberInjector<CollectionDelegationViewModel> {
  @Override
  public void inject(CollectionDelegationViewModel target, Scope scope) {
    // The lookup uses the raw StateLiveData class, so the value's type argument is not checked
    // here.
    target.collectionForm = scope.getInstance(StateLiveData.class);
    target.collectionDelegationManager = scope.getInstance(CollectionDelegationManager.class);
  }
}
