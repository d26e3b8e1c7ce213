/*
 * Sets an AutoCompleteAddressView's address search adapter and then its search manager, both taken
 * from the given scope. No superclass injector runs and no method is called on the view
 * afterwards.
 */
package au.com.zenroto.android.feature.homeaddress.view;

import au.com.zenroto.android.feature.deliveryaddress.service.AddressSearchManager;
import au.com.zenroto.android.feature.homeaddress.adapter.AddressSearchAdapter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AutoCompleteAddressView__MemberInjector implements MemberInjector<AutoCompleteAddressView> {
  @Override
  public void inject(AutoCompleteAddressView target, Scope scope) {
    target.addressSearchAdapter = scope.getInstance(AddressSearchAdapter.class);
    target.ameManager = scope.getInstance(AddressSearchManager.class);
  }
}
