/*
 * Injects an AddCollectionPointActivity. It first runs the BaseActivity member injector on the
 * same target and scope, then resolves four managers from the scope.
 */
package au.com.zenroto.android.feature.collectionpoint;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddCollectionPointActivity__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.collectionpoint.AddCollectionPointActivity> {

  private MemberInjector<au.com.zenroto.android.feature.base.activity.BaseActivity> superMemberInjector = new au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector();

  @Override
  public void inject(au.com.zenroto.android.feature.collectionpoint.AddCollectionPointActivity target, Scope scope) {
    // Inherited fields are filled before this class's own fields, in the same scope.
    this.superMemberInjector.inject(target, scope);
    target.dispatchManager = scope.getInstance(au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager.class);
    target.addressBookManager = scope.getInstance(au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager.class);
    target.evManager = scope.getInstance(au.com.zenroto.android.feature.ev.service.EVManager.class);
    // All four lookups go to the given scope, so each manager type must be bound there or in a
    // scope above it.
    target.addressBookCacheManager = scope.getInstance(au.com.zenroto.android.feature.deliveryaddress.service.AddressBookCacheManager.class);
  }

}
