/*
 * Injects an AddressBookWorker with the AddressBookManager and with the CoroutineDispatcher bound
 * under the name "default". An unnamed dispatcher binding is a different key and would not satisfy
 * the second lookup.
 */
package au.com.zenroto.android.feature.deliveryaddress.data;

import kotlinx.coroutines.CoroutineDispatcher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressBookWorker__MemberInjector implements MemberInjector<AddressBookWorker> {
  @Override
  public void inject(AddressBookWorker target, Scope scope) {
    target.addressBookManager = scope.getInstance(AddressBookManager.class);
    target.ioDispatcher = scope.getInstance(CoroutineDispatcher.class, "default");
  }
}
