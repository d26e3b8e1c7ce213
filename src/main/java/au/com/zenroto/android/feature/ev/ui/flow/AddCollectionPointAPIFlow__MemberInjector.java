/*
 * Fills both address-book manager fields of an AddCollectionPointAPIFlow from the given scope. The
 * factory passes the root scope, so both managers must be bound there or be creatable by
 * Toothpick.
 */
package au.com.zenroto.android.feature.ev.ui.flow;

import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookCacheManager;
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddCollectionPointAPIFlow__MemberInjector implements MemberInjector<AddCollectionPointAPIFlow> {
  @Override public void inject(AddCollectionPointAPIFlow target, Scope scope) {
    target.addressBookManager = scope.getInstance(AddressBookManager.class);
    target.addressBookCacheManager = scope.getInstance(AddressBookCacheManager.class);
  }
}
