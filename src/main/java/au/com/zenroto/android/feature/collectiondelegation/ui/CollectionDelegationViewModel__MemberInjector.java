package au.com.zenroto.android.feature.collectiondelegation.ui;

import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData;
import au.com.zenroto.android.feature.collectiondelegation.data.CollectionDelegationManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills the view model's form live data and delegation manager from a Toothpick scope, with no
 * base injector call first.
 */
public final class CollectionDelegationViewModel__MemberInjector implements MemberInjector<CollectionDelegationViewModel> {
  @Override
  public void inject(CollectionDelegationViewModel target, Scope scope) {
    // The raw StateLiveData class is the lookup key, so no type argument narrows which binding the
    // scope returns.
    target.collectionForm = scope.getInstance(StateLiveData.class);
    target.collectionDelegationManager = scope.getInstance(CollectionDelegationManager.class);
  }
}
