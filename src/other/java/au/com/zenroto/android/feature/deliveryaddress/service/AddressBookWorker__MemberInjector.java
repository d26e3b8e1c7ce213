/*
 * Gives AddressBookWorker its AddressBookManager and the coroutine dispatcher bound under the name
 * "default".
 */
package au.com.zenroto.android.feature.deliveryaddress.service;

import kotlinx.coroutines.CoroutineDispatcher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddressBookWorker__MemberInjector implements MemberInjector<AddressBookWorker> {
  @Override
  public void inject(AddressBookWorker target, Scope scope) {
    target.addressBookManager = scope.getInstance(au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager.class);
    // The named lookup needs a binding registered with that exact name; unnamed dispatcher
    // bindings are not matched.
    target.ioDispatcher = scope.getInstance(CoroutineDispatcher.class, "default");
  }
}
