/*
 * Sets the two injected fields of an AutoCompleteAddressView, the address search adapter and
 * ameManager, from the given scope. No initialisation hook runs afterward, so the view must not
 * use them before inject is called.
 */
package au.com.zenroto.android.feature.homeaddress.ui.view;

import au.com.zenroto.android.feature.deliveryaddress.data.AddressSearchManager;
import au.com.zenroto.android.feature.homeaddress.ui.adapter.AddressSearchAdapter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AutoCompleteAddressView__MemberInjector implements MemberInjector<AutoCompleteAddressView> {
  @Override public void inject(AutoCompleteAddressView target, Scope scope) {
    target.addressSearchAdapter = scope.getInstance(AddressSearchAdapter.class);
    target.ameManager = scope.getInstance(AddressSearchManager.class);
  }
}
